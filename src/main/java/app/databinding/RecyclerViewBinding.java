package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewBinding extends RecyclerBindingBase {
    public long mDirtyFlags = -1L;
    
    public RecyclerViewBinding(d.l.c_2 dataBindingComponent, View root) {
        // A single slot with no id table, so the RecyclerView is the root view at slot 0.
        super(dataBindingComponent, root, 0, (RecyclerView) mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One dirty bit. executeBindings just clears it and updates no view.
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
