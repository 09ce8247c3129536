/*
 * Binds the two-button layout. mapBindings resolves the root ConstraintLayout, the buttons
 * container and the gallery and game buttons into four slots; the base class keeps the buttons and
 * this class keeps the root. No variables exist, so binding only clears the dirty flag set by
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elviria.cutegirls.R;

public class ButtonsBinding extends ButtonsBindingBase {
    /**
     * All bits stay set until the constructor's invalidateAll sets 0x1. executeBindings resets it
     * to zero, which makes hasPendingBindings return false.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout buttonsLayout;
    
    static {
        sViewsWithIds.put(R.id.buttons, 1);
        sViewsWithIds.put(R.id.btn_in_gallery, 2);
        sViewsWithIds.put(R.id.btn_in_game, 3);
    }
    
    public ButtonsBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 4, null, sViewsWithIds));
    }

    private ButtonsBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the gallery and game buttons, and slot 1 is the container. Reordering
        // the ids table requires changing these casts.
        super(dataBindingComponent, root, 0, (Button) bindings[2], (Button) bindings[3], (LinearLayout) bindings[1]);
        this.buttonsLayout = (ConstraintLayout) bindings[0];
        buttonsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it at once.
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
