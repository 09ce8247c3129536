/*
 * Supplies the pages of a ViewPager2 hosted by a binding fragment, each a new SortedDataFragment
 * told which ordering to show through its arguments.
 */
package app.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.preview.BaseBindingFragment;
import app.ui.preview.SortedDataFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    public TabFragmentAdapter(BaseBindingFragment<?> fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
    }

    @Override
    public int getItemCount() {
        // Equals the number of SortOrder constants, so positions 0 to 3 map one to one onto None,
        // Popular, Downloads and Favorites.
        return 4;
    }

    /**
     * Each page lists the rows in the SortOrder whose ordinal is its position.
     */
    @Override
    public Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putInt("sorting", position);
        SortedDataFragment fragment = new SortedDataFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
