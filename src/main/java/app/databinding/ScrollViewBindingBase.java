/*
 * Base with no view fields; it passes the root and local field count through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ScrollViewBindingBase extends ViewDataBinding {
    public ScrollViewBindingBase(Object obj, View root, int localFieldCount) {
        super(obj, root, localFieldCount);
    }
}
