/*
 * Keeps the RecyclerView found at a layout's root as a final field, set once from the view the
 * subclass resolves.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    
    public RecyclerBindingBase(Object obj, View root, int localFieldCount, RecyclerView recyclerView) {
        super(obj, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
