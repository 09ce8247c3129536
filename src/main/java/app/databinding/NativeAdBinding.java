/*
 * Binds the native ad layout. mapBindings resolves the root LinearLayout and fifteen id-mapped
 * views into sixteen slots, and NativeAdBindingBase keeps the ones the ad code fills in. The
 * layout has no variables. When included in the detail screen, that binding invalidates this one
 * and runs its executeBindings, which only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.elviria.cutegirls.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public class NativeAdBinding extends NativeAdBindingBase {
    /**
     * Starts with all bits set. invalidateAll narrows it to 0x1 and executeBindings clears it; the
     * parent's hasPendingBindings reads this state through this binding.
     */
    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout rootLayout;
    
    static {
        // Slots 1 to 15 follow this table and slot 0 is the root. The casts in the private
        // constructor must use the same numbers.
        sViewsWithIds.put(R.id.nav, 1);
        sViewsWithIds.put(R.id.bg, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.m_media_view, 4);
        sViewsWithIds.put(R.id.m_middle, 5);
        sViewsWithIds.put(R.id.m_icon, 6);
        sViewsWithIds.put(R.id.m_content, 7);
        sViewsWithIds.put(R.id.m_headline, 8);
        sViewsWithIds.put(R.id.m_primary, 9);
        sViewsWithIds.put(R.id.m_row_two, 10);
        sViewsWithIds.put(R.id.m_ad_notification_view, 11);
        sViewsWithIds.put(R.id.m_rating_bar_view, 12);
        sViewsWithIds.put(R.id.m_secondary, 13);
        sViewsWithIds.put(R.id.m_body, 14);
        sViewsWithIds.put(R.id.m_cta_view, 15);
    }
    
    public NativeAdBinding(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, mapBindings(dataBindingComponent, root, 16, null, sViewsWithIds));
    }

    private NativeAdBinding(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The base constructor's parameter order differs from slot order. For example, the ad view
        // in slot 1 is the last argument, and the call-to-action button in slot 15 is the sixth
        // view argument.
        super(dataBindingComponent, root, 0, (ConstraintLayout) bindings[2], (View) bindings[3], (TextView) bindings[11], (TextView) bindings[14], (ConstraintLayout) bindings[7], (Button) bindings[15], (LinearLayout) bindings[8], (ImageView) bindings[6], (MediaView) bindings[4], (ConstraintLayout) bindings[5], (TextView) bindings[9], (RatingBar) bindings[12], (LinearLayout) bindings[10], (TextView) bindings[13], (NativeAdView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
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
            // Nonzero, including the initial -1, reports pending work.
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
