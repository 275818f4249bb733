/*
 * Callback contract for NativeAdHolder; onAdLoaded passes the holder itself, whose getNativeAdData
 * returns the ad.
 */
package ad.manager

import com.google.android.gms.ads.LoadAdError

/**
 * Events of one [NativeAdHolder]'s ad; a loaded holder can be handed a new listener, which then
 * gets its impressions and clicks.
 */
interface NativeAdListener {
    fun onAdLoaded(nativeAd: NativeAdHolder)
    fun onAdFailedToLoad(p0: LoadAdError)
    fun onAdImpression()
    fun onAdClicked()
}
