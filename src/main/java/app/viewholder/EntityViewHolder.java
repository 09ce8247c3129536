/*
 * RecyclerView holder whose item view is the binding's root.
 */
package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EntityBindingBase;

import kotlin.jvm.internal.Intrinsics;

public final class EntityViewHolder extends RecyclerView.ViewHolder {
    public final EntityBindingBase binding;

    public EntityViewHolder(EntityBindingBase entityBindingBase) {
        // The binding's root is read before the null check, so a null binding throws
        // NullPointerException rather than failing the named check.
        super(entityBindingBase.getRoot());
        Intrinsics.checkNotNullParameter(entityBindingBase, "binding");
        this.binding = entityBindingBase;
    }
}
