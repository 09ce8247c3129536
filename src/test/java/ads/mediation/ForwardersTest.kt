/*
 * Robolectric tests for the mediation forwarders. A single fake implements both the banner and the
 * interstitial listener, asserts that each call carries the test's adapter, and appends a short
 * label to events. Each test then checks the forwarded calls by comparing that list in order.
 */
package ads.mediation

import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.mediation.MediationBannerListener
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForwardersTest {
    /**
     * An anonymous subclass gives a plain adapter instance. record checks every call against this
     * exact object.
     */
    private val adapter = object : AbstractAdViewAdapter() {}
    private val events = mutableListOf<String>()
    /**
     * Its message goes into the recorded label, so "failed No fill." shows the error reached the
     * listener unchanged.
     */
    private val error = LoadAdError("No fill.")

    private val listener = object : MediationBannerListener, MediationInterstitialListener {
        private fun record(event: String, from: AbstractAdViewAdapter) {
            assertSame(adapter, from)
            events += event
        }
        override fun onAdLoaded(adapter: AbstractAdViewAdapter) = record("loaded", adapter)
        override fun onAdFailedToLoad(adapter: AbstractAdViewAdapter, error: LoadAdError) = record("failed ${error.message}", adapter)
        override fun onAdOpened(adapter: AbstractAdViewAdapter) = record("opened", adapter)
        override fun onAdClosed(adapter: AbstractAdViewAdapter) = record("closed", adapter)
        override fun onAdClicked(adapter: AbstractAdViewAdapter) = record("clicked", adapter)
        // Receives the banner forwarder's app event, recorded as "event name=data".
        override fun zza(adapter: AbstractAdViewAdapter, name: String, data: String) = record("event $name=$data", adapter)
    }

    @Test
    fun theBannerForwarderPassesEachEventOn() {
        val forwarder = BannerAdListenerForwarder(adapter, listener)
        forwarder.onAdLoaded()
        forwarder.onAdFailedToLoad(error)
        forwarder.onAdOpened()
        forwarder.onAdClicked()
        forwarder.onAdClosed()
        forwarder.onAppEvent("name", "data")
        assertEquals(listOf("loaded", "failed No fill.", "opened", "clicked", "closed", "event name=data"), events)
    }

    @Test
    fun theInterstitialForwarderStoresTheAdAndItsShowAndDismissReachTheListener() {
        val forwarder = InterstitialLoadCallbackForwarder(adapter, listener)
        // The failure is sent first, so the expected list shows it forwarded before any ad exists.
        forwarder.onAdFailedToLoad(error)
        var ad: InterstitialAd? = null
        InterstitialAd.load(RuntimeEnvironment.getApplication(), "id", AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loaded: InterstitialAd) {
                    ad = loaded
                }
            })
        // If the load callback has not run by this line, ad!! throws and the test fails.
        forwarder.onAdLoaded(ad!!)
        // The forwarder must store the loaded ad on the adapter's zzb field.
        assertSame(ad, adapter.zzb)
        // Showing then dismissing the ad must reach the listener as "opened" and "closed".
        ad!!.show(android.app.Activity())
        assertEquals(listOf("failed No fill.", "loaded", "opened", "closed"), events)
    }
}
