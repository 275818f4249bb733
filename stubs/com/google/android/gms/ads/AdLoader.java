// Stand-in for the unserved Google Mobile Ads SDK (com.google.android.gms.ads): only the members the app calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads of one ad unit. */
public class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.onNativeAdLoadedListener = builder.onNativeAdLoadedListener;
        this.adListener = builder.adListener;
    }

    /**
     * Answers on the main looper: a native ad for a non-empty unit id, a load error (to the ad
     * listener) for an empty one.
     */
    public void loadAd(AdRequest adRequest) {
        // The request is ignored and no network fetch happens in this stub: any non-empty unit id
        // yields an ad, unlike the Google Mobile Ads SDK, where a load can also fail for lack of
        // fill or network.
        final boolean valid = adUnitId != null && !adUnitId.isEmpty();
        MobileAds.answerLater(() -> {
            if (valid) {
                NativeAd ad = new NativeAd(adUnitId, adListener);
                if (onNativeAdLoadedListener != null) onNativeAdLoadedListener.onNativeAdLoaded(ad);
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(MobileAds.invalidUnitError());
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoadedListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoadedListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
