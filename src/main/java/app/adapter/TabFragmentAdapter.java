package app.adapter;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui.preview.BaseBindingFragment;

import f.n.b.g;

public final class TabFragmentAdapter extends FragmentStateAdapter {
    public TabFragmentAdapter(BaseBindingFragment<?> fragment) {
        g.f(fragment, "fragment");
        super(fragment);
    }

    /**
     * The page count is fixed at 4 and does not depend on any data.
     */
    @Override
    public int c() {
        return 4;
    }
}
