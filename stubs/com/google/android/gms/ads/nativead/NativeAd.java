// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * One loaded native ad: its assets (plain stand-in texts made from the ad unit id) for the app to
 * lay out in a {@link NativeAdView}. The impression is recorded once the view shows it; a tap on
 * one of its asset views is a click.
 */
public class NativeAd {
    private final String adUnitId;
    private final AdListener adListener;
    private final Image icon;
    private final MediaContent mediaContent;
    private OnPaidEventListener onPaidEventListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    /** Stand-in internals: made by {@code AdLoader} for a loaded ad of the unit. */
    public NativeAd(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
        // The icon and main image are fixed grey colour drawables with no uri in this stub, not
        // images served with the ad.
        this.icon = new Image(new ColorDrawable(Color.GRAY), null);
        this.mediaContent = new MediaContent(new ColorDrawable(Color.LTGRAY));
    }

    public String getHeadline() {
        // The headline, body and call to action are fixed texts built from the unit id, not assets
        // that came with the ad as in the SDK.
        return "Ad " + adUnitId;
    }

    public String getBody() {
        return "Stand-in native ad of unit " + adUnitId;
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return icon;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Releases the ad; a destroyed ad records no more impressions or clicks. */
    public void destroy() {
        destroyed = true;
    }

    /** Called by the {@link NativeAdView} showing the ad: the first time counts as the impression. */
    void recordImpression() {
        if (impressionRecorded || destroyed) return;
        impressionRecorded = true;
        if (adListener != null) adListener.onAdImpression();
        if (onPaidEventListener != null) onPaidEventListener.onPaidEvent(AdValue.forImpression());
    }

    /** Called by the {@link NativeAdView} when one of the ad's asset views is tapped. */
    void recordClick() {
        if (destroyed) return;
        if (adListener != null) adListener.onAdClicked();
    }

    /** Told when an {@code AdLoader} has loaded a native ad. */
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    /** An image asset of the ad: a ready drawable, or the uri to load it from. */
    public static class Image {
        private final Drawable drawable;
        private final Uri uri;

        public Image(Drawable drawable, Uri uri) {
            this.drawable = drawable;
            this.uri = uri;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
