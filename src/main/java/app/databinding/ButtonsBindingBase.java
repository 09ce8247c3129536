/*
 * Holds the gallery and game buttons of the two-button layout for the binding that maps them; the
 * subclass passes the views already found in the layout.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonsBindingBase extends ViewDataBinding {
    public final Button inGalleryButton;
    public final Button inGameButton;
    
    public static final int defaultValue;

    static {
        defaultValue = 0;
    }
    
    public ButtonsBindingBase(Object obj, View root, int localFieldCount, Button inGalleryButton, Button inGameButton, LinearLayout buttons) {
        super(obj, root, localFieldCount);
        this.inGalleryButton = inGalleryButton;
        this.inGameButton = inGameButton;
    }
}
