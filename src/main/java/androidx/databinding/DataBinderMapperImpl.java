package androidx.databinding;

import android.view.View;

import com.elviria.cutegirls.R;

import app.databinding.ActivityMainBinding;
import app.databinding.ButtonsBinding;
import app.databinding.CoordinatorTabsBinding;
import app.databinding.DetailBinding;
import app.databinding.ImageItemBinding;
import app.databinding.NativeAdBinding;
import app.databinding.PagedRecyclerBinding;
import app.databinding.RecyclerViewBinding;

/**
 * Maps each bound layout to its binding class, written by hand where data binding's compiler would
 * generate it. DataBindingUtil finds it by name.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final String[] LAYOUT_NAMES = {"activity_main", "download_dialog", "fragment_home",
            "activity_preview", "view_data_item", "view_native_ad", "fragment_sorted_data", "fragment_favorites"};
    private static final int[] LAYOUT_IDS = {R.layout.activity_main, R.layout.download_dialog, R.layout.fragment_home,
            R.layout.activity_preview, R.layout.view_data_item, R.layout.view_native_ad, R.layout.fragment_sorted_data,
            R.layout.fragment_favorites};

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.activity_main) {
            return new ActivityMainBinding(component, view);
        } else if (layoutId == R.layout.download_dialog) {
            return new ButtonsBinding(component, view);
        } else if (layoutId == R.layout.fragment_home) {
            return new CoordinatorTabsBinding(component, view);
        } else if (layoutId == R.layout.activity_preview) {
            return new DetailBinding(component, view);
        } else if (layoutId == R.layout.view_data_item) {
            return new ImageItemBinding(component, view);
        } else if (layoutId == R.layout.view_native_ad) {
            return new NativeAdBinding(component, view);
        } else if (layoutId == R.layout.fragment_sorted_data) {
            return new PagedRecyclerBinding(component, view);
        } else if (layoutId == R.layout.fragment_favorites) {
            return new RecyclerViewBinding(component, view);
        }
        return null;
    }

    /**
     * Only layouts with a merge root bind several views; the app has none.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    /**
     * The layout of a root tag such as "layout/activity_main_0", or 0 for another tag.
     */
    @Override
    public int getLayoutId(String tag) {
        for (int index = 0; index < LAYOUT_NAMES.length; index++) {
            if (("layout/" + LAYOUT_NAMES[index] + "_0").equals(tag)) {
                return LAYOUT_IDS[index];
            }
        }
        return 0;
    }

    /**
     * The layouts declare no variables, so the only BR id is 0, "_all".
     */
    @Override
    public String convertBrIdToString(int id) {
        return id == 0 ? "_all" : null;
    }
}
