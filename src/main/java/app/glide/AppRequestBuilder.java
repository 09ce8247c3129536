package app.glide;

import android.content.Context;

import e.b.a.c_2;
import e.b.a.g;
import e.b.a.i;
import e.b.a.j;
import e.b.a.n.m;
import e.b.a.n.n;
import e.b.a.n.u.k;
import e.b.a.n.w.c.l;
import e.b.a.r.a;
import e.b.a.r.e_2;

/**
 * Each override casts the parent's result back to AppRequestBuilder so chained calls keep this
 * type.
 */
public class AppRequestBuilder<TranscodeType> extends i<TranscodeType> implements Cloneable {
    /**
     * a delegates to w_3 rather than super.a, so both take the same path.
     */
    public a a(a options) {
        return (AppRequestBuilder) super.w_3(options);
    }

    public AppRequestBuilder<TranscodeType> c_5() {
        return (AppRequestBuilder) super.c_5();
    }

    /**
     * clone goes through c_5, so both return the same kind of copy.
     */
    public Object clone() {
        return c_5();
    }

    public a d(Class cls) {
        return (AppRequestBuilder) super.d(cls);
    }

    public a e(k cacheStrategy) {
        return (AppRequestBuilder) super.e(cacheStrategy);
    }

    public a f(l downsampleStrategy) {
        return (AppRequestBuilder) super.f(downsampleStrategy);
    }

    /**
     * Sets the field and returns this instance rather than a new one.
     */
    public a h() {
        x = true;
        return this;
    }

    public a i() {
        return (AppRequestBuilder) super.i();
    }

    public a j() {
        return (AppRequestBuilder) super.j();
    }

    public a k() {
        return (AppRequestBuilder) super.k();
    }

    public a m(int i, int i2) {
        return (AppRequestBuilder) super.m(i, i2);
    }

    public a n(g priority) {
        return (AppRequestBuilder) super.n(priority);
    }

    public a p(n option, Object value) {
        return (AppRequestBuilder) super.p(option, value);
    }

    public a q(m key) {
        return (AppRequestBuilder) super.q(key);
    }

    public a r(boolean flag) {
        return (AppRequestBuilder) super.r(flag);
    }

    public a u(boolean flag) {
        return (AppRequestBuilder) super.u(flag);
    }

    public i v(e_2 listener) {
        return (AppRequestBuilder) super.v(listener);
    }

    public i w_3(a options) {
        return (AppRequestBuilder) super.w_3(options);
    }

    public AppRequestBuilder(c_2 glide, j requestManager, Class<TranscodeType> cls, Context context) {
        super(glide, requestManager, cls, context);
    }

    /**
     * B routes through C and casts the result, so it yields an AppRequestBuilder.
     */
    public i B(Object obj) {
        return (AppRequestBuilder) C(obj);
    }
}
