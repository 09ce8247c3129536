/*
 * Binds a layout whose only mapped view is its root LinearLayout. With no variables,
 * executeBindings only clears the dirty flag that invalidateAll sets to 0x1.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

public class LinearLayoutBinding extends LinearLayoutBindingBase {
    /**
     * Every bit is set from creation until invalidateAll in the constructor replaces it with 0x1.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    
    public LinearLayoutBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // One slot, the root, found by its tag, so no ids table is needed.
        this.rootLayout = (LinearLayout) mapBindings(dataBindingComponent, root, 1, null, null)[0];
        rootLayout.setTag(null);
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
            // Any nonzero value means a rebind is still pending.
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
