/*
 * Turns an interstitial load result into mediation listener calls. On success it stores the ad on
 * the adapter and wires full-screen events back to the same listener. Failures pass the
 * LoadAdError through unchanged.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class InterstitialLoadCallbackForwarder extends InterstitialAdLoadCallback {
    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;
    @VisibleForTesting
    public final MediationInterstitialListener listener;

    public InterstitialLoadCallbackForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    public final void onAdLoaded(InterstitialAd interstitialAd) {
        // Order matters here. Before the listener hears onAdLoaded, the adapter already holds the
        // ad in zzb, and a FullScreenCallbackForwarder sharing this adapter and listener is
        // attached for its full-screen events.
        AbstractAdViewAdapter abstractAdViewAdapter = this.adapter;
        abstractAdViewAdapter.zzb = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenCallbackForwarder(abstractAdViewAdapter, this.listener));
        this.listener.onAdLoaded(this.adapter);
    }
}
