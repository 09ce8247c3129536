package app.viewholder;

import android.view.View;

import com.elviria.cutegirls.data.entities.DataEntity;

import f.n.a.l;

public final class EntityClickListener implements View.OnClickListener {
    public final DataEntity entity;
    public final l listener;

    public EntityClickListener(EntityViewHolder holder, DataEntity dataEntity, l listener) {
        this.entity = dataEntity;
        this.listener = listener;
    }

    /**
     * Reports the entity captured at construction, so a holder bound to another entity needs a new
     * listener.
     */
    public final void onClick(View view) {
        this.listener.c(this.entity);
    }
}
