/*
 * Shows entities in a two-column grid, sorted by the SortOrder whose index comes in the "sorting"
 * argument. It reads the rows once from the DAO's LiveData through the view model's repository and
 * then stops observing. A click passes a PreviewOpenAction to MainActivity.showInterstitialAd.
 */
package app.ui.preview

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.adapter.DataAdapter
import app.data.SortOrder
import app.databinding.PagedRecyclerBindingBase
import app.decoration.GridSpacingDecoration
import app.viewmodel.DetailViewModel
import com.elviria.cutegirls.R
import com.elviria.cutegirls.data.entities.DataEntity
import com.elviria.cutegirls.ui.screens.MainActivity

class SortedDataFragment : BaseBindingFragment<PagedRecyclerBindingBase>(R.layout.fragment_sorted_data) {
    companion object{
        /**
         * INDEX is the default position in SortOrder.values(), so 0 selects the first declared
         * constant.
         */
        const val INDEX = 0
    }

    /**
     * The adapter lives as long as the fragment, not its view, so its items carry over when the
     * view is recreated.
     */
    private val adapter = DataAdapter(::onDataClick)

    private val viewModel by lazy {
        ViewModelProvider(this).get(DetailViewModel::class.java)
    }

    override fun setupViews() {
        val position = arguments?.getInt("sorting", INDEX) ?: INDEX
        // An index outside the enum's range throws ArrayIndexOutOfBoundsException.
        val orderBy = SortOrder.values()[position]
        binding.recyclerView.apply {
            setHasFixedSize(true)
            addItemDecoration(GridSpacingDecoration())
            adapter = this@SortedDataFragment.adapter
            layoutManager = GridLayoutManager(requireContext(), 2)
            val animator = itemAnimator
            if (animator is SimpleItemAnimator) {
                // Turning off change animations stops rows from flickering with a crossfade when
                // they are rebound.
                animator.supportsChangeAnimations = false
            }
        }

        val dao = viewModel.repository.dao

        // The when covers every SortOrder constant, so adding a constant needs a new branch here.
        val liveData = when (orderBy) {
            SortOrder.None -> dao.getAll()
            SortOrder.Popular -> dao.getOrderedByViews()
            SortOrder.Downloads -> dao.getOrderedByDownloads()
            SortOrder.Favorites -> dao.getOrderedByFavorites()
        }

        liveData.observe(viewLifecycleOwner, androidx.lifecycle.Observer { entities ->
            adapter.items.clear()
            adapter.items.addAll(entities)
            adapter.notifyDataSetChanged()
            // Removing the observers after the first emission makes the list a snapshot, so later
            // database changes do not appear.
            liveData.removeObservers(viewLifecycleOwner)
        })
    }

    /**
     * Throws if the host is a BaseBindingActivity other than MainActivity.
     */
    private fun onDataClick(entity: DataEntity) {
        (baseActivity as MainActivity).showInterstitialAd(PreviewOpenAction(this, entity))
    }
}
