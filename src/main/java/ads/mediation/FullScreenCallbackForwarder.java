/*
 * Bridges an interstitial's full-screen content callbacks to a mediation listener. Each event is
 * passed on together with the stored adapter, and no other state is kept.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

/**
 * Forwards the interstitial's full-screen events to the mediation listener: showed is opened and
 * dismissed is closed.
 */
public final class FullScreenCallbackForwarder extends FullScreenContentCallback {
    /**
     * Set once by the constructor. Each forwarded event passes this same adapter to the listener.
     */
    public final AbstractAdViewAdapter adapter;
    public final MediationInterstitialListener listener;

    public FullScreenCallbackForwarder(AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        this.listener.onAdOpened(this.adapter);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        this.listener.onAdClosed(this.adapter);
    }
}
