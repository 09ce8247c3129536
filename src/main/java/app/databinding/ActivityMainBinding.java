/*
 * Binds the main drawer layout. The public constructor resolves the root drawer, toolbar, fragment
 * host, banner container and navigation view into an array and hands them to DrawerBinding's
 * fields. The layout has no variables, so the dirty flag only records that a rebind was requested,
 * and executeBindings just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.elviria.cutegirls.R;
import com.google.android.material.navigation.NavigationView;

public class ActivityMainBinding extends DrawerBinding {
    /**
     * Starts with every bit set. The constructor's call to invalidateAll narrows it to bit 0x1,
     * and the first executeBindings clears it to zero.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root, so the array has
        // five slots.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.nav_host_fragment, 2);
        sViewsWithIds.put(R.id.banner_container, 3);
        sViewsWithIds.put(R.id.navigation_view, 4);
    }
    
    public ActivityMainBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityMainBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root DrawerLayout, and each cast must match the slot its id has in
        // sViewsWithIds.
        super(dataBindingComponent, root, 0, (LinearLayout) bindings[3], (DrawerLayout) bindings[0], (FragmentContainerView) bindings[2], (NavigationView) bindings[4], (Toolbar) bindings[1]);
        drawerLayout.setTag(null);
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
