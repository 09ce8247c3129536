/*
 * Declares the detail screen's views and its current entity for the concrete binding. The
 * constructor keeps the buttons, content layout, included ad binding and preview surface as final
 * fields. setEntity is left to the subclass, which stores the entity in the entity field and
 * requests a rebind so the shown counts follow it.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elviria.cutegirls.data.entities.DataEntity;
import com.elviria.cutegirls.r3d.GLPreviewSurfaceView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class DetailBindingBase extends ViewDataBinding {
    public final FloatingActionButton backButton;
    public final Button downloadButton;
    public final ToggleButton favoriteButton;
    public final ToggleButton runningButton;
    public final ConstraintLayout contentLayout;
    public final NativeAdBindingBase nativeAd;
    public final GLPreviewSurfaceView previewSurface;
    
    /**
     * Read by the subclass's executeBindings, where null is allowed and shows zero counts.
     */
    public DataEntity entity;
    
    public DetailBindingBase(Object obj, View root, int localFieldCount,
                                FloatingActionButton backButton, Button downloadButton,
                                ToggleButton favoriteButton, ToggleButton runningButton, ConstraintLayout contentLayout,
                                NativeAdBindingBase nativeAd, GLPreviewSurfaceView previewSurface,
                                ConstraintLayout statsLayout) {
        
        super(obj, root, localFieldCount);
        this.backButton = backButton;
        this.downloadButton = downloadButton;
        this.favoriteButton = favoriteButton;
        this.runningButton = runningButton;
        this.contentLayout = contentLayout;
        this.nativeAd = nativeAd;
        this.previewSurface = previewSurface;
    }
    
    public abstract void setEntity(DataEntity entity);
}
