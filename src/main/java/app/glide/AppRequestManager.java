package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import e.b.a.c_2;
import e.b.a.i;
import e.b.a.j;
import e.b.a.o.l;
import e.b.a.o.q;
import e.b.a.r.f_2;

public class AppRequestManager extends j {
    /**
     * Every builder this manager creates is an AppRequestBuilder, which the casts below depend on.
     */
    public i i(Class cls) {
        return new AppRequestBuilder(this.e_3, this, cls, this.f);
    }

    public i j() {
        // Bitmap requests start with the options in j.o.
        return (AppRequestBuilder) i(Bitmap.class).w_3(j.o);
    }

    public i k() {
        return (AppRequestBuilder) i(Drawable.class);
    }

    public i m(Object obj) {
        return (AppRequestBuilder) ((AppRequestBuilder) k()).C(obj);
    }

    public AppRequestManager(c_2 glide, l lifecycle, q treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Options of another type are copied into a new AppRequestOptions, so super always receives
     * this type. Matching instances pass through as they are.
     */
    public void p(f_2 options) {
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().applyOptions(options);
        }
        super.p(options);
    }
}
