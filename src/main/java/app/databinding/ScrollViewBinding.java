package app.databinding;

import android.view.View;
import android.widget.ScrollView;

public class ScrollViewBinding extends ScrollViewBindingBase {
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;
    
    public ScrollViewBinding(d.l.c_2 dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // One slot and no ids, so slot 0 is the root ScrollView of the layout.
        this.scrollView = (ScrollView) mapBindings(dataBindingComponent, root, 1, null, null)[0];
        scrollView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Single dirty bit. executeBindings clears it and updates no view.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
