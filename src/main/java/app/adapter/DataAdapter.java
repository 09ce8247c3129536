/*
 * Shows a list of DataEntity rows in a RecyclerView and passes taps to a function given by the
 * caller. onCreateViewHolder inflates view_data_item into a binding and wraps it in an
 * EntityViewHolder. onBindViewHolder puts the entity at the given position into that binding and
 * attaches a click listener built from the holder, the entity and onItemClick. The item count is
 * read straight from items, and nothing here calls a notify method, so whoever changes items must
 * notify the adapter.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elviria.cutegirls.R;
import com.elviria.cutegirls.data.entities.DataEntity;

import androidx.databinding.DataBindingUtil;

import app.databinding.EntityBindingBase;
import app.viewholder.EntityClickListener;
import app.viewholder.EntityViewHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<DataEntity, Unit> onItemClick;

    public DataAdapter(Function1<? super DataEntity, Unit> onItemClick) {
        super();
        Intrinsics.checkNotNullParameter(onItemClick, "onClick");
        this.onItemClick = (Function1<DataEntity, Unit>) onItemClick;
        this.items = new ArrayList<DataEntity>();
    }

    /**
     * Public and mutable, and it is indexed directly by adapter position, so its order is the
     * order shown on screen.
     */
    public final ArrayList<DataEntity> items;

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        var abc = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(abc, "all[position]");
        // The cast relies on every holder coming from onCreateViewHolder below, which only builds
        // EntityViewHolder; any other holder type would throw ClassCastException.
        var viewHolder = (EntityViewHolder) holder;
        var onClick = this.onItemClick;
        Intrinsics.checkNotNullParameter(abc, "abc");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        viewHolder.binding.setEntity(abc);
        // A new listener replaces the old one on each bind, so a recycled item view reports the
        // entity it shows now, not the one it showed before.
        viewHolder.itemView.setOnClickListener(new EntityClickListener(viewHolder, abc, onClick));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        var layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the item view itself; parent is passed
        // only so the layout params resolve.
        var dataBinding = DataBindingUtil.inflate(layoutInflater, R.layout.view_data_item, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.inflate(…data_item, parent, false)");
        var entityBinding = (EntityBindingBase) dataBinding;
        return new EntityViewHolder(entityBinding);
    }
}
