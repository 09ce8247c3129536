package app.ui.preview

import androidx.fragment.app.Fragment
import com.elviria.cutegirls.data.entities.DataEntity
import com.elviria.cutegirls.ui.screens.PreviewActivity

/**
 * Opens the preview screen of entity; MainActivity.showInterstitialAd runs it.
 */
class PreviewOpenAction(private val fragment: Fragment, private val entity: DataEntity) : () -> Unit {
    override fun invoke() {
        PreviewActivity.start(fragment.requireContext(), entity)
    }
}
