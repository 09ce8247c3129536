/*
 * Hands the bound entity to a Kotlin function on each click; the function's result is ignored.
 */
package app.viewholder;

import android.view.View;

import com.elviria.cutegirls.data.entities.DataEntity;

import kotlin.jvm.functions.Function1;

public final class EntityClickListener implements View.OnClickListener {
    public final DataEntity entity;
    public final Function1 listener;

    public EntityClickListener(EntityViewHolder holder, DataEntity dataEntity, Function1 listener) {
        this.entity = dataEntity;
        this.listener = listener;
    }

    public final void onClick(View view) {
        this.listener.invoke(this.entity);
    }
}
