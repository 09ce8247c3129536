/*
 * Binds a layout whose root is a ScrollView: one tagged slot is mapped and kept in scrollView. No
 * variables exist, so executeBindings only clears the dirty flag that invalidateAll sets to 0x1.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;

public class ScrollViewBinding extends ScrollViewBindingBase {
    /**
     * All bits stay set until the constructor's invalidateAll sets 0x1.
     */
    public long mDirtyFlags = -1L;
    public final ScrollView scrollView;
    
    public ScrollViewBinding(DataBindingComponent dataBindingComponent, View root) {
        super(dataBindingComponent, root, 0);
        // The super call runs first, so the view is mapped here and stored by this class rather
        // than by the base.
        this.scrollView = (ScrollView) mapBindings(dataBindingComponent, root, 1, null, null)[0];
        scrollView.setTag(null);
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
            // Any nonzero value, including the initial -1, reports work left.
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
