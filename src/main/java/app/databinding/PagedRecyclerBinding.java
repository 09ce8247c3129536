/*
 * Binds a layout whose root is a RecyclerView; mapBindings resolves that one slot and the base
 * class keeps it. With no variables, executeBindings only clears the dirty flag that invalidateAll
 * sets to 0x1.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

public class PagedRecyclerBinding extends PagedRecyclerBindingBase {
    /**
     * Every bit is set until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;
    
    public PagedRecyclerBinding(DataBindingComponent dataBindingComponent, View root) {
        // The root is resolved inside the super call, so recyclerView is already set when the next
        // line clears its tag.
        super(dataBindingComponent, root, 0, (RecyclerView) mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * The layout declares no variables, so none is set.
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
