/*
 * Binds a list item's cover image to a DataEntity by loading it with Glide. setEntity sets bit 0x1
 * and invalidateAll sets 0x2. executeBindings snapshots and clears the bits and, when either is
 * set, builds a Glide request for the entity and picks scale options from the view's scale type.
 * It then chooses a Bitmap or Drawable target from the request's transcode class and starts the
 * load into the cover.
 */
package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elviria.cutegirls.data.entities.DataEntity;

import app.glide.AppRequestBuilder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.bumptech.glide.util.Util;

import kotlin.jvm.internal.Intrinsics;

public class ImageItemBinding extends EntityBindingBase {
    public long mDirtyFlags = -1L;
    public final AppCompatImageView cover;

    public final ConstraintLayout itemRoot;
    
    public ImageItemBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Two slots, both found by tag: slot 0 is the root ConstraintLayout and slot 1 the cover
        // image.
        Object[] bindings = mapBindings(dataBindingComponent, root, 2, null,
                null);
        this.itemRoot = (ConstraintLayout) bindings[0];
        this.itemRoot.setTag(null);

        this.cover = (AppCompatImageView) bindings[1];
        this.cover.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEntity(DataEntity entity) {
        this.entity = entity;
        synchronized (this) {
            // OR keeps bit 0x2 if the first full pass has not run yet.
            mDirtyFlags |= 0x1L;
        }
        synchronized (this) {}
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setEntity during loading sets a bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataEntity entity = this.entity;
        // 0x1: entity changed, 0x2: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView = this.cover;
            Intrinsics.checkNotNullParameter(imageView, "view");
            // Throws on a null entity, so setEntity must come before the first pass that
            // invalidateAll scheduled.
            Intrinsics.checkNotNullParameter(entity, "entity");
            // Glide resolves the request manager for the view's context and builds a request whose
            // model is the entity itself.
            RequestBuilder<?> requestBuilder = Glide.with(imageView.getContext()).load(entity);
            // Fails fast when called off the main thread.
            Util.assertMainThread();
            // Scale options follow the view's scale type unless a transformation is already set
            BaseRequestOptions<?> options;
            if (!requestBuilder.isTransformationSet() && requestBuilder.isTransformationAllowed() && imageView.getScaleType() != null) {
                // Each group of scale types below picks its own option call. Any other scale type
                // keeps the request unchanged.
                switch (imageView.getScaleType()) {
                    case CENTER_CROP:
                        // Example: a cover with scale type CENTER_CROP and no transformation yet
                        // gets a cloned request with optional center crop. The clone leaves
                        // requestBuilder itself unchanged.
                        options = requestBuilder.clone().optionalCenterCrop();
                        break;
                    case CENTER_INSIDE:
                    case FIT_XY:
                        options = requestBuilder.clone().optionalCenterInside();
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = requestBuilder.clone().optionalFitCenter();
                        break;
                    default:
                        options = requestBuilder;
                        break;
                }
            } else {
                options = requestBuilder;
            }
            // Reads the transcode class from the app's own RequestBuilder subclass, so this cast
            // fails if the request is of another builder type.
            Class transcodeClass = ((AppRequestBuilder<?>) requestBuilder).transcodeClass;
            ViewTarget<ImageView, ?> target;
            // Bitmap requests draw through a BitmapImageViewTarget. Drawable or any subclass of it
            // gets a DrawableImageViewTarget, and any other class throws.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapImageViewTarget(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new DrawableImageViewTarget(imageView);
            }
            ((RequestBuilder) options).into(target);
        }
    }

    /**
     * The entity is set through setEntity; data binding's variable ids are not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The layout observes no fields, so no change needs a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
