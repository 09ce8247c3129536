/*
 * Holds the native ad layout's views for the code that fills in an ad. The constructor receives
 * every mapped view in a fixed order and keeps the divider, body text, call-to-action button,
 * icon, media view, primary text, rating bar and ad view as final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public abstract class NativeAdBindingBase extends ViewDataBinding {
    public final View divider;
    public final TextView bodyText;
    public final Button callToActionButton;
    public final ImageView iconImage;
    public final MediaView mediaView;
    public final TextView primaryText;
    public final RatingBar ratingBar;
    public final NativeAdView nativeAdView;
    
    /**
     * Parameters follow the order the subclass passes them, not slot order. Swapping two views of
     * the same type, such as the text views, still compiles but binds the wrong view.
     */
    public NativeAdBindingBase(Object obj, View view, int i, ConstraintLayout bg, View divider, TextView mAdNotificationView, TextView mBody, ConstraintLayout mContent, Button mCtaView, LinearLayout mHeadline, ImageView mIcon, MediaView mMediaView, ConstraintLayout mMiddle, TextView mPrimary, RatingBar mRatingBarView, LinearLayout mRowTwo, TextView mSecondary, NativeAdView mTemplateView) {
        super(obj, view, i);
        this.divider = divider;
        this.bodyText = mBody;
        this.callToActionButton = mCtaView;
        this.iconImage = mIcon;
        this.mediaView = mMediaView;
        this.primaryText = mPrimary;
        this.ratingBar = mRatingBarView;
        this.nativeAdView = mTemplateView;
    }
}
