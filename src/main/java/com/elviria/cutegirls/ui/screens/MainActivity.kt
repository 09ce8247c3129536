/*
 * Hosts the navigation drawer, toolbar and nav host, and runs the app's AdMob banner and
 * interstitial ads. initViews builds and loads the banner and starts the first interstitial load;
 * after that the banner follows the activity's pause, resume and destroy. Other screens call
 * showInterstitialAd before an action. It counts calls in adCounter and shows the cached
 * interstitial only on some of them. After the ad closes it runs the action and requests the next
 * ad, so interstitialAd is refilled asynchronously and may be null at any call.
 */
package com.elviria.cutegirls.ui.screens

import android.util.DisplayMetrics
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import app.databinding.DrawerBinding
import app.ui.main.BaseBindingActivity
import app.ui.main.BannerAdListener
import app.ui.main.DestinationChangeListener
import app.ui.main.NavItemSelectedListener
import app.ui.main.TopInsetListener
import com.elviria.cutegirls.R
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable

class MainActivity : BaseBindingActivity<DrawerBinding>(R.layout.activity_main, false) {

    private lateinit var mNavigationController: NavController
    private lateinit var mAdView: AdView
    private var interstitialAd: InterstitialAd? = null
    private var adCounter = INITIAL_AD_COUNT

    companion object {
        const val INITIAL_AD_COUNT = 0
    }

    /**
     * Back closes an open drawer first, so a press never leaves the screen while the drawer covers
     * it.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START))
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        else super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        // Looked up and wired again on every onStart; mNavigationController must be set before
        // onSupportNavigateUp uses it.
        mNavigationController = Navigation.findNavController(this, R.id.nav_host_fragment)
        with(binding) {
            setSupportActionBar(toolbar)
            navigationView.setupWithNavController(mNavigationController)
            navigationView.setNavigationItemSelectedListener(NavItemSelectedListener(this@MainActivity))
            toolbar.setupWithNavController(mNavigationController, drawerLayout)
        }
        mNavigationController.addOnDestinationChangedListener(DestinationChangeListener(this))
    }
    
    override fun onSupportNavigateUp(): Boolean {
        return mNavigationController.navigateUp(binding.drawerLayout)
    }

    override fun initViews() {
        // The drawer's own top padding is read before any inset is applied and passed to
        // TopInsetListener as a fixed value.
        val paddingDrawerTop = binding.navigationView.paddingTop
        ViewCompat.setOnApplyWindowInsetsListener(binding.navigationView, TopInsetListener(paddingDrawerTop))
        
        val cornersRadius = resources.getDimension(R.dimen.navigation_view_corners_radius)
        val bottomNavigationViewBackground =
            binding.navigationView.background as MaterialShapeDrawable
        // Rebuilds the existing shape so that only the top-right and bottom-right corners are
        // rounded by the dimension radius; the cast requires the background to be a
        // MaterialShapeDrawable.
        bottomNavigationViewBackground.shapeAppearanceModel =
            bottomNavigationViewBackground.shapeAppearanceModel.toBuilder()
                .setTopRightCorner(CornerFamily.ROUNDED, cornersRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornersRadius)
                .build()

        // Google AdMob
        mAdView = AdView(this)
        binding.bannerContainer.addView(mAdView)
        mAdView.adUnitId = getString(R.string.admob_banner_id)

        val display = windowManager.defaultDisplay
        val outMetrics = DisplayMetrics()
        display.getMetrics(outMetrics)
        val density = outMetrics.density
        // The adaptive banner needs a width in dp: the container width when it is laid out,
        // otherwise the full screen width. For example, before layout on a 1080 px screen with
        // density 2.75, this gives 1080 / 2.75 ≈ 392.7, truncated to 392.
        val bannerWidth =
            (if (binding.bannerContainer.width == 0) outMetrics.widthPixels.toFloat()
            else binding.bannerContainer.width.toFloat()) / density
        val adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, bannerWidth.toInt())
        mAdView.setAdSize(adSize)
        mAdView.adListener = BannerAdListener(this)
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)

        loadInterstitialAd()
    }

    fun loadInterstitialAd() {
        InterstitialAd.load(
            this, getString(R.string.admob_interstitial_id), AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // While this is null, showInterstitialAd runs every action directly until a
                    // later load succeeds.
                    interstitialAd = null
                }
                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    this@MainActivity.interstitialAd = interstitialAd
                }
            })
    }

    override fun onDestroy() {
        mAdView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        mAdView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mAdView.resume()
    }

    // Shows the loaded interstitial on every third call, otherwise runs the callback directly
    fun showInterstitialAd(callback: () -> Unit) {
        // The count rises even while no ad is loaded, so once one arrives it shows on the next
        // call whose count is a multiple of three; for example, calls 1 and 2 just run and call 3
        // shows the ad.
        adCounter++
        if (interstitialAd == null) {
            callback.invoke()
            return
        } else {
            if (adCounter % 3 != 0) {
                callback.invoke()
                return
            }
        }

        // Resetting before showing makes the next ad wait for three more calls.
        adCounter = INITIAL_AD_COUNT
        interstitialAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback.invoke()
                // The action runs only after the ad closes, and the next interstitial is requested
                // here; until it loads, interstitialAd still holds the ad just shown.
                loadInterstitialAd()
            }
            // An ad that cannot show, such as one already shown, counts as closed at once.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onAdDismissedFullScreenContent()
            }
        }
        interstitialAd?.show(this)
    }
}
