/*
 * Logs native ad load failures at error level, using the preview activity's class name as the tag,
 * after the base callback runs.
 */
package com.elviria.cutegirls.ui.screens

import android.util.Log
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class AdLoadErrorLogger : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Log.e(PreviewActivity::class.java.canonicalName, error.message)
    }
}
