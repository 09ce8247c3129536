/*
 * Binds the detail screen: counts from a DataEntity fill three text views, and an included
 * native-ad layout is bound as a child binding. setEntity stores the entity and sets bit 0x2,
 * while invalidateAll sets 0x4 and invalidates the child too. executeBindings snapshots the bits,
 * rewrites the texts only when 0x2 or 0x4 is set, then runs the child's pending bindings. Views
 * without data are handed to DetailBindingBase.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elviria.cutegirls.R;
import com.elviria.cutegirls.data.entities.DataEntity;
import com.elviria.cutegirls.r3d.GLPreviewSurfaceView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class DetailBinding extends DetailBindingBase {
    public long mDirtyFlags = -1L;
    /**
     * Sized to the twelve binding slots. Only entry 1 is filled, since the included ad layout sits
     * inside the view in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout statsContainer;
    public final TextView favoritesText;
    public final TextView viewsText;
    public final TextView downloadsText;
    
    static {
        String[] incl0 = new String[]{"view_native_ad"};
        // The included layout's binding lands in slot 5, which the constructor casts to
        // NativeAdBindingBase.
        int[] incl1 = new int[]{5};
        int[] incl2 = new int[]{R.layout.view_native_ad};
        sIncludes.layouts[1] = incl0;
        sIncludes.indexes[1] = incl1;
        sIncludes.layoutIds[1] = incl2;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 6 to 11; slots 0 to 4 are tagged views.
        sViewsWithIds.put(R.id.stats, 6);
        sViewsWithIds.put(R.id.btn_download, 7);
        sViewsWithIds.put(R.id.preview, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.btn_favorite, 10);
        sViewsWithIds.put(R.id.btn_running, 11);
    }
    
    public DetailBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private DetailBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, 1, (FloatingActionButton) bindings[9], (Button) bindings[7], (ToggleButton) bindings[10], (ToggleButton) bindings[11], (ConstraintLayout) bindings[1], (NativeAdBindingBase) bindings[5], (GLPreviewSurfaceView) bindings[8], (ConstraintLayout) bindings[6]);
        this.contentLayout.setTag(null);
        // Slot 0 is the layout's root; slots 2 to 4 are the favorites, views and downloads texts.
        this.statsContainer = (ConstraintLayout) bindings[0];
        statsContainer.setTag(null);
        this.favoritesText = (TextView) bindings[2];
        favoritesText.setTag(null);
        this.viewsText = (TextView) bindings[3];
        viewsText.setTag(null);
        this.downloadsText = (TextView) bindings[4];
        downloadsText.setTag(null);
        // Makes the ad binding a child of this one, so its rebind requests run through this
        // binding's pass.
        setContainedBinding(nativeAd);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        nativeAd.invalidateAll();
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, since its bindings run inside this
        // binding's executeBindings.
        if (nativeAd.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setEntity(DataEntity Entity) {
        this.entity = Entity;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        synchronized(this) {}
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setEntity during the pass sets a fresh
            // bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DataEntity entity = this.entity;
        String favoritesString = null;
        // 0x2: entity changed, 0x4: everything invalidated
        long entityDirty = dirtyFlags & 0x6L;
        String viewsString;
        String downloadsString;
        // Example: with only 0x1 set, 0x1 & 0x6 = 0, so the texts keep their values and only the
        // ad binding runs.
        if (entityDirty != 0) {
            int downloads = 0;
            int views;
            int favorites;
            // A null entity shows "0" for all three counts. This happens in the first pass after
            // construction, when 0x4 is set and no entity is given.
            if (entity != null) {
                downloads = entity.getDownloads();
                views = entity.getViews();
                favorites = entity.getFavorites();
            } else {
                views = 0;
                favorites = 0;
            }
            downloadsString = Integer.toString(downloads);
            viewsString = Integer.toString(views);
            favoritesString = Integer.toString(favorites);
        } else {
            viewsString = null;
            downloadsString = null;
        }
        if (entityDirty != 0) {
            TextViewBindingAdapter.setText(favoritesText, favoritesString);
            TextViewBindingAdapter.setText(viewsText, viewsString);
            TextViewBindingAdapter.setText(downloadsText, downloadsString);
        }
        // Asks the child to run on every pass; it executes only what it has pending.
        executeBindingsOn(nativeAd);
    }

    /**
     * The entity is set through setEntity; data binding's variable ids are not used.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Local field 0 is the included ad binding: any change to it (field id 0, all fields) marks bit
     * 0x1 and asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
