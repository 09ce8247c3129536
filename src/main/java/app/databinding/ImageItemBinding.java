package app.databinding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.elviria.cutegirls.data.entities.DataEntity;

import e.b.a.i$a;

public class ImageItemBinding extends EntityBindingBase {
    public long mDirtyFlags = -1L;
    public final AppCompatImageView cover;

    public final ConstraintLayout itemRoot;
    
    public ImageItemBinding(d.l.c_2 dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // Two slots and no id table: slot 0 is the root layout and slot 1 the tagged cover image.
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
            // 0x2 is the full-invalidate bit and setEntity uses 0x1. Either bit triggers the image
            // load in executeBindings.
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
            // OR-ing keeps a pending full invalidate when the entity changes before the next pass.
            mDirtyFlags |= 0x1L;
        }
        synchronized (this) {}
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setEntity arriving during this
            // pass schedules another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataEntity entity = this.entity;
        // 0x1: entity changed, 0x2: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            ImageView imageView = this.cover;
            f.n.b.g.f(imageView, "view");
            f.n.b.g.f(entity, "entity");
            e.b.a.i requestBuilder = e.b.a.c_2.d(imageView.getContext()).m(entity);
            e.b.a.t.j.a();
            // Scale options follow the view's scale type unless a transformation is already set
            e.b.a.r.a options;
            if (!e.b.a.r.a.g(requestBuilder.e_3, 2048) && requestBuilder.r && imageView.getScaleType() != null) {
                // Cases 1, 2/6 and 3/4/5 each pick a different option call. Any other scale type
                // keeps the request unchanged.
                switch (i$a.$SwitchMap$android$widget$ImageView$ScaleType[imageView.getScaleType().ordinal()]) {
                    case 1:
                        options = ((e.b.a.r.a) requestBuilder).c_5().i();
                        break;
                    case 2:
                    case 6:
                        options = ((e.b.a.r.a) requestBuilder).c_5().j();
                        break;
                    case 3:
                    case 4:
                    case 5:
                        options = ((e.b.a.r.a) requestBuilder).c_5().k();
                        break;
                    default:
                        options = requestBuilder;
                        break;
                }
            } else {
                options = requestBuilder;
            }
            Class transcodeClass = requestBuilder.G;
            e.b.a.r.j.e_2 target;
            // Bitmap requests get one target type and any Drawable subtype another. Any other
            // transcode class throws IllegalArgumentException before the request is started.
            if (Bitmap.class.equals(transcodeClass)) {
                target = new e.b.a.r.j.b_2(imageView);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new e.b.a.r.j.d_2(imageView);
            }
            requestBuilder.A(target, null, options, e.b.a.t.e_2.a);
        }
    }
}
