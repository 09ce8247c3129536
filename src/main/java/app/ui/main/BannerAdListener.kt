package app.ui.main

import android.view.View
import com.elviria.cutegirls.ui.screens.MainActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Shows the banner container once an ad has loaded and hides it when loading fails.
 */
class BannerAdListener(private val activity: MainActivity) : AdListener() {
    override fun onAdLoaded() {
        activity.binding.bannerContainer.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        activity.binding.bannerContainer.visibility = View.GONE
    }
}
