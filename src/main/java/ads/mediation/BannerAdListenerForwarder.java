/*
 * Relays banner ad events to a mediation banner listener, passing the adapter as the source of
 * each one. Ad lifecycle callbacks come in through the AdListener overrides and app events through
 * AppEventListener. The adapter and listener are fixed at construction and shared by every
 * callback. The class adds no ordering, filtering or state of its own.
 */
package ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AppEventListener;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.ads.zzyi;

@VisibleForTesting
public final class BannerAdListenerForwarder extends AdListener implements AppEventListener, zzyi {
    @VisibleForTesting
    public final AbstractAdViewAdapter adapter;
    @VisibleForTesting
    public final MediationBannerListener listener;

    /**
     * Both references are stored as given; a null listener makes the first callback throw
     * NullPointerException.
     */
    public BannerAdListenerForwarder(AbstractAdViewAdapter abstractAdViewAdapter, MediationBannerListener mediationBannerListener) {
        this.adapter = abstractAdViewAdapter;
        this.listener = mediationBannerListener;
    }

    public final void onAdClicked() {
        this.listener.onAdClicked(this.adapter);
    }

    public final void onAdClosed() {
        this.listener.onAdClosed(this.adapter);
    }

    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        this.listener.onAdFailedToLoad(this.adapter, loadAdError);
    }

    public final void onAdLoaded() {
        this.listener.onAdLoaded(this.adapter);
    }

    public final void onAdOpened() {
        this.listener.onAdOpened(this.adapter);
    }

    /**
     * The event's name and data go to the listener's zza method unchanged, after the adapter.
     */
    public final void onAppEvent(String name, String data) {
        this.listener.zza(this.adapter, name, data);
    }
}
