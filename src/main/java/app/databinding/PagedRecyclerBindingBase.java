/*
 * Holds the RecyclerView of a layout whose root is that view; the subclass passes it already
 * resolved from the root.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class PagedRecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    
    public PagedRecyclerBindingBase(Object obj, View root, int localFieldCount, RecyclerView recyclerView) {
        super(obj, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
