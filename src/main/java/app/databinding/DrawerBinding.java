/*
 * Holds the main layout's banner container, drawer, navigation view and toolbar for the binding
 * that maps them. Each is final and set once in the constructor from views already found in the
 * layout.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerBinding extends ViewDataBinding {
    public final LinearLayout bannerContainer;
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final Toolbar toolbar;

    /**
     * The int is the local field count passed to ViewDataBinding; the main layout binding passes
     * 0.
     */
    public DrawerBinding(Object obj, View view, int i, LinearLayout linearLayout, DrawerLayout drawerLayout, FragmentContainerView fragmentContainerView, NavigationView navigationView, Toolbar toolbar) {
        super(obj, view, i);
        this.bannerContainer = linearLayout;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}
