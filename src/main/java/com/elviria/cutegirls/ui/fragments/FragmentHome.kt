/*
 * Observes the whole catalogue through EntityObserver. Only when its callback runs does it attach
 * the pager adapter and link the tabs, labelling each tab from tab_titles by its position.
 */
package com.elviria.cutegirls.ui.fragments

import androidx.lifecycle.ViewModelProvider
import app.adapter.TabFragmentAdapter
import app.databinding.TabsBindingBase
import app.ui.preview.BaseBindingFragment
import app.viewmodel.DetailViewModel
import app.viewmodel.EntityObserver
import com.elviria.cutegirls.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The home screen: once every row's counters are raised, one tab per sort order.
 */
class FragmentHome : BaseBindingFragment<TabsBindingBase>(R.layout.fragment_home) {

    /**
     * Lazy, because ViewModelProvider needs the fragment attached. It is first touched in
     * setupViews.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DetailViewModel::class.java] }

    override fun setupViews() {
        val allLiveData = viewModel.repository.dao.getAll()
        allLiveData.observe(viewLifecycleOwner, EntityObserver(allLiveData, viewModel, viewLifecycleOwner) {
            // The adapter is set before TabLayoutMediator.attach, which throws on a pager without
            // one. tab_titles needs an entry for every page position.
            binding.viewPager.adapter = TabFragmentAdapter(this)
            val titles = resources.getStringArray(R.array.tab_titles)
            TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.text = titles[position]
            }.attach()
        })
    }
}
