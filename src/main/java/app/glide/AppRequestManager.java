/*
 * A RequestManager whose builders and default options come back as the app's subclasses. Every
 * builder goes through as, and any plain RequestOptions handed in is rewrapped as
 * AppRequestOptions.
 */
package app.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

public class AppRequestManager extends RequestManager {
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> cls) {
        return new AppRequestBuilder<>(this.glide, this, cls, this.context);
    }

    /**
     * Glide's asBitmap builds its builder through as, overridden here, so the cast to
     * AppRequestBuilder holds.
     */
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    public AppRequestBuilder<Drawable> asDrawable() {
        // Calls the overridden as directly, so drawable requests also get an AppRequestBuilder.
        return (AppRequestBuilder) as(Drawable.class);
    }

    public AppRequestBuilder<Drawable> load(Object obj) {
        return (AppRequestBuilder) asDrawable().load(obj);
    }

    public AppRequestManager(Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    protected void setRequestOptions(RequestOptions options) {
        // A plain RequestOptions is copied into a new AppRequestOptions before Glide stores it.
        // Options that are already AppRequestOptions pass through unchanged.
        if (!(options instanceof AppRequestOptions)) {
            options = new AppRequestOptions().applyOptions(options);
        }
        super.setRequestOptions(options);
    }
}
