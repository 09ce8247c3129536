package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elviria.cutegirls.R;
import com.elviria.cutegirls.data.entities.DataEntity;

import d.l.d_2;

import app.databinding.EntityBindingBase;
import app.viewholder.EntityClickListener;
import app.viewholder.EntityViewHolder;

import f.j;
import f.n.a.l;
import f.n.b.g;

import java.util.ArrayList;

/**
 * Binds each DataEntity in items to a row and passes clicked entities to onItemClick.
 */
public final class DataAdapter extends RecyclerView.g<RecyclerView.d0> {
    public final l<DataEntity, j> onItemClick;

    public DataAdapter(l<? super DataEntity, j> onItemClick) {
        g.f(onItemClick, "onClick");
        super();
        this.onItemClick = (l<DataEntity, j>) onItemClick;
        this.items = new ArrayList<DataEntity>();
    }

    public final ArrayList<DataEntity> items;

    @Override
    public int c() {
        return this.items.size();
    }

    @Override
    public void g(RecyclerView.d0 holder, int position) {
        g.f(holder, "holder");
        // position must lie within items, or ArrayList.get throws IndexOutOfBoundsException.
        var abc = this.items.get(position);
        g.b(abc, "all[position]");
        // Every holder comes from h(), which only creates EntityViewHolder, so this cast holds.
        var viewHolder = (EntityViewHolder) holder;
        var onClick = this.onItemClick;
        g.f(abc, "abc");
        g.f(onClick, "onClick");
        viewHolder.binding.setEntity(abc);
        // A new listener on each bind ties the click to the entity bound now, not to one left from
        // a recycled row.
        viewHolder.itemView.setOnClickListener(new EntityClickListener(viewHolder, abc, onClick));
    }

    @Override
    public RecyclerView.d0 h(ViewGroup parent, int viewType) {
        g.f(parent, "parent");
        var layoutInflater = LayoutInflater.from(parent.getContext());
        var dataBinding = d_2.c(layoutInflater, R.layout.view_data_item, parent, false, null);
        g.b(dataBinding, "DataBindingUtil.inflate(…data_item, parent, false)");
        // The view_data_item layout must yield an EntityBindingBase, or this cast fails.
        var entityBinding = (EntityBindingBase) dataBinding;
        return new EntityViewHolder(entityBinding);
    }
}
