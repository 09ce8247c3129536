/*
 * Keeps the tab strip and ViewPager2 of a tabbed layout as final fields, set once from views the
 * subclass resolves. It is built on ViewDataBinding with the given local field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class TabsBindingBase extends ViewDataBinding {
    public final TabLayout tabs;
    public final ViewPager2 viewPager;
    
    public TabsBindingBase(Object obj, View root, int localFieldCount, AppBarLayout appbar, TabLayout tabs, ViewPager2 viewPager) {
        super(obj, root, localFieldCount);
        this.tabs = tabs;
        this.viewPager = viewPager;
    }
}
