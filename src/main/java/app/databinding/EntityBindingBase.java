/*
 * Base for bindings that show one DataEntity. The subclass's setEntity stores it in entity and
 * requests a rebind that reads it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elviria.cutegirls.data.entities.DataEntity;

public abstract class EntityBindingBase extends ViewDataBinding {
    
    public DataEntity entity;
    
    public EntityBindingBase(Object obj, View root, int i) {
        super(obj, root, i);
    }
    
    public abstract void setEntity(DataEntity entity);
}
