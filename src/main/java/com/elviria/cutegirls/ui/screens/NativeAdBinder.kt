/*
 * Fills the preview's native ad layout when the ad SDK delivers an ad. The layout's child views
 * are first registered as the NativeAdView's asset views. They are then filled from the ad, and
 * optional assets are hidden when absent. Only after that is the ad attached and the container
 * made visible.
 */
package com.elviria.cutegirls.ui.screens

import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import app.databinding.DetailBindingBase
import com.google.android.gms.ads.nativead.NativeAd

class NativeAdBinder(private val binding: DetailBindingBase, private val activity: PreviewActivity) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        with(binding.nativeAd) {
            with(nativeAdView) {
                // Inside with(nativeAdView), a bare mediaView would mean the NativeAdView's own
                // property, so the binding's media view is named in full.
                mediaView = binding.nativeAd.mediaView
                headlineView = primaryText
                bodyView = bodyText
                callToActionView = callToActionButton
                iconView = iconImage
                starRatingView = ratingBar
            }

            (nativeAdView.headlineView as TextView).text = nativeAd.headline
            nativeAdView.mediaView.setMediaContent(nativeAd.mediaContent)

            if (nativeAd.body == null) {
                nativeAdView.bodyView.visibility = View.GONE
            } else {
                nativeAdView.bodyView.visibility = View.VISIBLE
                (nativeAdView.bodyView as TextView).text = nativeAd.body
            }

            if (nativeAd.callToAction == null) {
                nativeAdView.callToActionView.visibility = View.GONE
            } else {
                nativeAdView.callToActionView.visibility = View.VISIBLE
                (nativeAdView.callToActionView as AppCompatButton).text = nativeAd.callToAction
            }

            if (nativeAd.icon == null) {
                nativeAdView.iconView.visibility = View.GONE
            } else {
                (nativeAdView.iconView as AppCompatImageView).setImageDrawable(nativeAd.icon!!.drawable)
                nativeAdView.iconView.visibility = View.VISIBLE
            }

            // A missing rating and a rating of exactly 0 both hide the bar. A rating of 4.5, for
            // example, shows 4.5 stars.
            if (nativeAd.starRating == null || nativeAd.starRating!!.toFloat() == 0f) {
                nativeAdView.starRatingView.visibility = View.GONE
            } else {
                (nativeAdView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
                nativeAdView.starRatingView.visibility = View.VISIBLE
            }

            // setNativeAd runs after every asset view is registered and filled, so the SDK
            // attaches the ad to the finished views before the container becomes visible.
            nativeAdView.setNativeAd(nativeAd)
            binding.nativeAd.nativeAdView.visibility = View.VISIBLE
        }
    }
}
