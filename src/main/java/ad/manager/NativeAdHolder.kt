/*
 * Wraps one native ad load. load records the caller's listener and starts a single AdLoader
 * request unless an ad is already held. The SDK callbacks then store the ad and forward each event
 * to whichever listener is current when the event fires. getNativeAdData exposes the stored ad
 * afterward.
 */
package ad.manager

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * The app's holder of one native ad. The flag picks the unit: true the full-screen native poster
 * id, false the banner native one. The ad's events go to the listener of the latest [load].
 */
class NativeAdHolder(private val context: Context, private val isConnected: Boolean) {
    /**
     * Stays null until the forNativeAd callback stores an ad; nothing in this class clears it.
     */
    private var nativeAd: NativeAd? = null
    private var listener: NativeAdListener? = null

    fun getNativeAdData(): NativeAd? {
        return nativeAd
    }

    /** Loads the ad; on a holder that already has its ad this only re-targets the events. */
    fun load(listener: NativeAdListener) {
        this.listener = listener
        // A holder that already has its ad returns here without calling onAdLoaded again, so the
        // new listener must read the ad through getNativeAdData.
        if (nativeAd != null) return
        val adCacheManager = AdCacheManager.getInstance()
        val adUnitId = (if (isConnected) adCacheManager?.fullScreenPosterId else adCacheManager?.bannerPosterId) ?: ""
        AdLoader.Builder(context, adUnitId)
            .forNativeAd { ad ->
                nativeAd = ad
                this.listener?.onAdLoaded(this)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    this@NativeAdHolder.listener?.onAdFailedToLoad(loadAdError)
                }

                override fun onAdImpression() {
                    this@NativeAdHolder.listener?.onAdImpression()
                }

                override fun onAdClicked() {
                    this@NativeAdHolder.listener?.onAdClicked()
                }
            })
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
