/*
 * Base with no views of its own; it only passes the root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class LinearLayoutBindingBase extends ViewDataBinding {
    public LinearLayoutBindingBase(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }
}
