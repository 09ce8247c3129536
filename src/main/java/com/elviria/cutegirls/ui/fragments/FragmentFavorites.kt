/*
 * Shows the user's favorite entries in a two-column grid and sends each tap through the activity's
 * interstitial gate before opening a preview. The favorites query is read once per observation.
 * The first list delivered replaces the adapter contents, and then the observer is removed, so
 * later database changes do not arrive live. Instead, onPause marks the list stale and the next
 * onResume reads it again.
 */
package com.elviria.cutegirls.ui.fragments

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.DataAdapter
import app.databinding.RecyclerBindingBase
import app.ui.preview.BaseBindingFragment
import app.ui.preview.PreviewOpenAction
import app.viewmodel.DetailViewModel
import app.decoration.GridSpacingDecoration
import com.elviria.cutegirls.R
import com.elviria.cutegirls.data.entities.DataEntity
import com.elviria.cutegirls.ui.screens.MainActivity

class FragmentFavorites : BaseBindingFragment<RecyclerBindingBase>(R.layout.fragment_favorites) {

    private val viewModel by lazy { ViewModelProvider(this)[DetailViewModel::class.java] }

    private var resumePending = false

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each tap wraps the photo in PreviewOpenAction and hands it to MainActivity, which may show
     * an ad before running it; the cast requires the host activity to be MainActivity.
     */
    private val adapter: DataAdapter = DataAdapter { photo ->
        (baseActivity as MainActivity).showInterstitialAd(PreviewOpenAction(this, photo))
    }

    override fun setupViews() {
        binding.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(GridSpacingDecoration())
            adapter = this@FragmentFavorites.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)
            if (itemAnimator is SimpleItemAnimator) {
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
        observeFavorites()
    }

    private fun observeFavorites() {
        val favoritesLiveData = viewModel.repository.dao.getFavorites()
        favoritesLiveData.observe(viewLifecycleOwner, object : Observer<List<DataEntity>> {
            override fun onChanged(listData: List<DataEntity>) {
                adapter.apply {
                    items.clear()
                    items.addAll(listData)
                    notifyDataSetChanged()
                }
                // Removing the observer after the first value makes each call a one-time read;
                // without it, every call from onResume would add another observer.
                favoritesLiveData.removeObservers(viewLifecycleOwner)
            }
        })
    }

    override fun onPause() {
        resumePending = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (resumePending) {
            resumePending = false
            observeFavorites()
        }
    }
}
