/*
 * Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: only the members
 * the app calls, with no network. Every load succeeds at once on the main thread, as the SDK's
 * test ads do, unless a test sets AdRequest.failLoadsForTesting.
 */
package com.google.android.gms.ads;

import com.google.android.gms.common.util.VisibleForTesting;

public class AdRequest {
    /**
     * Test-only switch: while true, every load fails with a no-fill error.
     */
    @VisibleForTesting
    public static boolean failLoadsForTesting;

    private AdRequest() {
    }

    /**
     * The stand-in's own: the error the load of this request ends with, or null when an ad is
     * delivered.
     */
    public LoadAdError loadError() {
        return failLoadsForTesting ? new LoadAdError("No fill.") : null;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
