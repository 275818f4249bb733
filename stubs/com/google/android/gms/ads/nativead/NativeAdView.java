// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The frame a native ad is laid out in. The app names the asset views, then sets the ad: the ad's
 * impression is recorded once this view is on screen, and a tap on an asset view is its click.
 */
public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private MediaView mediaView;
    private NativeAd nativeAd;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setHeadlineView(View view) {
        headlineView = view;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setBodyView(View view) {
        bodyView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public View getIconView() {
        return iconView;
    }

    public void setIconView(View view) {
        iconView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /** Registers the ad with the asset views named so far. */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        View[] assets = {headlineView, bodyView, callToActionView, iconView, mediaView};
        for (View asset : assets) {
            if (asset != null) {
                asset.setOnClickListener(ad == null ? null : v -> ad.recordClick());
            }
        }
        // The impression counts as soon as the view is attached to a window, with no check of how
        // much of the ad is visible, unlike the SDK.
        if (ad != null && isAttachedToWindow()) ad.recordImpression();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (nativeAd != null) nativeAd.recordImpression();
    }
}
