package app.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.EntityBindingBase;

import f.n.b.g;

/**
 * Holds the binding whose root is this holder's item view.
 */
public final class EntityViewHolder extends RecyclerView.d0 {
    public final EntityBindingBase binding;

    public EntityViewHolder(EntityBindingBase entityBindingBase) {
        super(entityBindingBase.root);
        g.f(entityBindingBase, "binding");
        this.binding = entityBindingBase;
    }
}
