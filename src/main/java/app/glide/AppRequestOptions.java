package app.glide;

import e.b.a.g;
import e.b.a.n.m;
import e.b.a.n.n;
import e.b.a.n.u.k;
import e.b.a.n.w.c.l;
import e.b.a.r.a;
import e.b.a.r.f_2;

/**
 * Each override casts the parent's result back to AppRequestOptions so chained calls keep this
 * type.
 */
public final class AppRequestOptions extends f_2 implements Cloneable {
    /**
     * Named entry point that AppRequestManager.p uses to copy foreign options into this type.
     */
    public AppRequestOptions applyOptions(a<?> options) {
        return (AppRequestOptions) super.a(options);
    }

    public a a(a options) {
        return (AppRequestOptions) super.a(options);
    }

    public a b() {
        return (AppRequestOptions) super.b();
    }

    public a c_5() {
        return (AppRequestOptions) super.c_5();
    }

    /**
     * clone goes through c_5, so both return the same kind of copy.
     */
    public Object clone() {
        return (AppRequestOptions) super.c_5();
    }

    public a d(Class cls) {
        return (AppRequestOptions) super.d(cls);
    }

    public a e(k cacheStrategy) {
        return (AppRequestOptions) super.e(cacheStrategy);
    }

    public a f(l downsampleStrategy) {
        return (AppRequestOptions) super.f(downsampleStrategy);
    }

    /**
     * Sets the field and returns this instance rather than a new one.
     */
    public a h() {
        x = true;
        return this;
    }

    public a i() {
        return (AppRequestOptions) super.i();
    }

    public a j() {
        return (AppRequestOptions) super.j();
    }

    public a k() {
        return (AppRequestOptions) super.k();
    }

    public a m(int i, int i2) {
        return (AppRequestOptions) super.m(i, i2);
    }

    public a n(g priority) {
        return (AppRequestOptions) super.n(priority);
    }

    public a p(n option, Object value) {
        return (AppRequestOptions) super.p(option, value);
    }

    public a q(m key) {
        return (AppRequestOptions) super.q(key);
    }

    public a r(boolean flag) {
        return (AppRequestOptions) super.r(flag);
    }

    public a u(boolean flag) {
        return (AppRequestOptions) super.u(flag);
    }
}
