/*
 * Decides, loads, shows and caches interstitial and native ads for numbered ad positions, and
 * reports their events, clicks and paid revenue to the app's server. A show request stores the
 * caller's callback and position in shared fields and checks the position's remote switch and
 * per-day counters. It then takes an ad from AdCacheManager's maps or loads one live. The cache
 * methods only preload ads into those same maps for later requests. Show and click counts per
 * position are kept as JSON AdShowEntity strings through AdCacheManager and feed the limit checks.
 * Callbacks, positions, lastCaId and isLoading are single fields on one shared instance, so a new
 * request overwrites the callback and position that an earlier request's pending callbacks will
 * read.
 */
package ad.manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import app.vpn.network.ApiManager
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import com.hs.crystal.entity.AdShowEntity
import com.hs.crystal.utils.JsonUtils
import de.blinkt.openvpn.core.VpnStatus
import zallador.ActivityLauncher
import zallador.DeviceUtils
import zallador.Logger
import zallador.SpUtils
import zallador.SessionManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import app.vpn.network.ResponseCallback
import retrofit2.Call
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import java.util.HashMap
import java.util.Locale
import com.google.android.gms.ads.nativead.NativeAd

class AdManager {

    companion object {
        @Volatile
        private var singleton: AdManager? = null

        val instance: AdManager?
            get() {
                if (singleton == null) {
                    synchronized(AdManager::class.java) {
                        if (singleton == null) {
                            singleton = AdManager()
                        }
                    }
                }
                return singleton
            }
    }

    /**
     * Replaced on each cacheInterstitial call. loadInterstitialCache and its load callbacks report
     * to whichever listener is current when they fire, not the one passed when the load started.
     */
    private var loadedListener: LoadedListener? = null
    /**
     * Set by showInterstitial and showInterstitialAd and read later by the load, timeout and
     * full-screen callbacks. A second request made before the first finishes therefore redirects
     * the first request's remaining events to the second caller.
     */
    private var interstitialCallback: InterstitialCallback? = null
    private var cacheCallback: CacheCallback? = null
    /**
     * Set by showNativeAd and read by the native listener when it fires, with the same overwrite
     * rule as interstitialCallback.
     */
    private var nativeCallback: NativeCallback? = null

    // 实时加载超时标记，超时后加载成功的广告只放入缓存
    private var isLoading = false
    /**
     * Main-looper handler that runs the 10-second interstitial timeout, so the timeout runnable
     * always runs on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Position of the latest native show request. The native listener reads it at event time, so
     * events, counters and revenue are tagged with the most recent request's position.
     */
    private var nativePosition = 3
    /**
     * Position of the latest native cache request, set by cacheAds and used for the logging,
     * events and revenue of preloaded native ads.
     */
    private var cachePosition = 3
    /**
     * Position of the latest interstitial show request. It selects the cache lookup branch in
     * loadInterstitialAd and keys the counters updated in showFullScreenAd.
     */
    private var interstitialPosition: Int = 6
    /**
     * Position of the latest interstitial cache request, set by cacheInterstitial. It selects
     * which map loadInterstitialCache checks before loading.
     */
    private var cacheAdPosition: Int = 6

    /**
     * Ad unit key of the native load in flight, or empty when none is running. A native show or
     * cache request for the same key returns early. Every listener outcome resets it to empty so
     * the next request can load again. The show and cache paths share this one field.
     */
    private var lastCaId: String = ""

    /**
     * Interstitial positions checked in this order by canShowAnyInterstitial. Position 0 is not
     * among them.
     */
    private val posList = mutableListOf(6, 2, 1, 121, 5)
    /**
     * Maps each position number to a label used only in log lines. A position missing from the map
     * is printed as null by the string templates.
     */
    private val posMap: MutableMap<Int, String> = mutableMapOf(
        0 to "APP启动插页广告",
        1 to "连接成功插页广告",
        2 to "断开链接插页广告",
        3 to "首页原生广告",
        4 to "连接报告原生广告",
        5 to "返回首页插页广告",
        6 to "热启动首页插页广告",
        121 to "报告页返回插页广告"
    )

    /**
     * Sends one paid-event value to the server through fetchAdsWorth, using the session token read
     * from the COMMON_DATA store. adValue.valueMicros is sent unchanged, so a paid value of
     * 1,250,000 micros goes out as 1250000, not 1.25. The response and any failure are ignored.
     */
    fun reportAdRevenue(
        adsId: String,
        adPosition: Int,
        adValue: AdValue,
    ) {
        val server = VpnSessionState.defaultServer
        // Revenue is sent only while VpnStatus.isVPNActive() is true, the default server's designation
        // is "us" and its packingIp is non-empty. The request result is ignored.
        if (VpnStatus.isVPNActive()) {
            // A null default server yields an empty designation here, so it never matches "us" and
            // nothing is sent.
            if (TextUtils.equals("us", server?.simplicityDesignation ?: "")) {
                if (TextUtils.isEmpty(server?.packingIp)) return
                val params: MutableMap<String, Any> = HashMap()
                params["locationIp"] = DeviceUtils.getRemoteAddress()
                params["advertisingId"] = adsId
                params["posterType"] = adPosition
                params["currentMoney"] = adValue.currencyCode
                params["nicetySort"] = adValue.precisionType
                params["tinyValue"] = adValue.valueMicros
                params["nationality"] = server?.simplicityDesignation ?: ""
                params["apparatusId"] = DeviceUtils.getUserDeviceId()
                params["softwareKey"] = VpnConfig.appId
                params["moduleNum"] = "moduleNum"
                // If ApiManager or its service is null, the safe calls skip the request without
                // raising an error.
                ApiManager.getInstance()?.service?.fetchAdsWorth(
                    SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
                    params
                )?.enqueue(object : ResponseCallback<String>() {
                    override fun onSuccess(result: String) {
                    }
                    override fun onFailure(call: Call<String>, t: Throwable) {
                    }
                })
            }
        }
    }

    /**
     * Shows an interstitial only for position 0, and only when one is already preloaded in the
     * interstitial map under interstitialPosterId. The ad itself is taken again and handed over by
     * loadInterstitialAd. For any other enabled position the method returns without invoking the
     * callback.
     */
    fun showInterstitial(
        context: Activity,
        adPosition: Int,
        status: Boolean,
        callback: InterstitialCallback?,
    ) {
        // Both fields are stored before any check, so every later callback, including the load and
        // full-screen callbacks, reads this request's callback and position.
        interstitialCallback = callback
        interstitialPosition = adPosition
        Logger.instance.d("tip: ====================加载-" + posMap[adPosition] + "====================")
        canShowAd(adPosition)
        // A position switched off remotely gets onAdReady(null, false) followed by onAdNotShown.
        // The same pair is used for every refusal in the show methods.
        if (!isAdEnabled(adPosition)) {
            interstitialCallback?.onAdReady(null, false)
            interstitialCallback?.onAdNotShown()
            return
        }
        if (adPosition == 0) {
            val ad: InterstitialAd? = AdCacheManager.getInstance()?.getInterstitialAds()?.get(
                AdCacheManager.getInstance()?.interstitialPosterId.toString()
            )
            // Without a preloaded ad, position 0 is refused at once; no live load is started for
            // it here.
            if (ad == null) {
                interstitialCallback?.onAdReady(null, false)
                interstitialCallback?.onAdNotShown()
                return
            }
            if (canShowInterstitial(adPosition)) {
                loadInterstitialAd(context, status)
            } else {
                interstitialCallback?.onAdReady(null, false)
                interstitialCallback?.onAdNotShown()
            }
        }
    }

    /**
     * General interstitial entry for positions 0, 1, 2, 5, 6 and 121. It checks the remote switch
     * and the daily and per-position counters, then hands off to loadInterstitialAd, which takes a
     * cached ad or loads one live and answers through onAdReady. Positions outside that set return
     * without any callback.
     */
    fun showInterstitialAd(
        context: Activity,
        adPosition: Int,
        status: Boolean,
        callback: InterstitialCallback?,
    ) {
        interstitialCallback = callback
        interstitialPosition = adPosition
        Logger.instance.d("tip: ====================加载-" + posMap[adPosition] + "====================")
        canShowAd(adPosition)
        if (!isAdEnabled(adPosition)) {
            interstitialCallback?.onAdReady(null, false)
            interstitialCallback?.onAdNotShown()
            return
        }
        if (adPosition == 0 || adPosition == 1 || adPosition == 2
            || adPosition == 5 || adPosition == 6 || adPosition == 121
        ) {
            if (canShowInterstitial(adPosition)) {
                loadInterstitialAd(context, status)
            } else {
                interstitialCallback?.onAdReady(null, false)
                interstitialCallback?.onAdNotShown()
            }
        }
    }

    /**
     * Returns whether the position's stored counters still allow an ad, and logs the counters
     * against their limits. Positions 0, 1, 2, 5 and 6 read counters with getCachedAdString; every
     * other position, 3, 4 and 121 included, reads them with getCachedAd. The daily quota is
     * checked first, so an exceeded quota refuses even a position with no stored counters. No
     * stored counters means nothing has been shown yet, which allows the ad.
     */
    fun canShowAd(adPosition: Int): Boolean {
        val ad = if (adPosition == 0
            || adPosition == 1
            || adPosition == 2
            || adPosition == 5
            || adPosition == 6
        ) {
            JsonUtils.fromJson(
                AdCacheManager.getInstance()?.getCachedAdString(adPosition),
                AdShowEntity::class.java
            )
        } else {
            JsonUtils.fromJson(
                AdCacheManager.getInstance()?.getCachedAd(adPosition),
                AdShowEntity::class.java
            )
        }
        // These two limits only appear in the quota log line; the refusal itself comes from
        // isQuotaExceeded.
        val clickLimit = SessionManager.getInstance()?.information?.userQuotidianExtremeSlapDigit ?: 0
        val showLimit = SessionManager.getInstance()?.information?.userQuotidianTopAdsDisplayFigure ?: 0

        // means supplies maxPressNum and totalCount for the log lines only; the per-position
        // decision is made by isAdLimitReached.
        val means = AdCacheManager.getInstance()?.findMeansByPlace(adPosition)

        if (AdCacheManager.getInstance()?.isQuotaExceeded() == true) {
            Logger.instance.i(
                "tip:${posMap[adPosition]} 每日达到上限 clickNum=${ad?.clickNum ?: 0}/${clickLimit} showNum=${ad?.showNum ?: 0}/${showLimit}"
            )
            return false
        }
        if (ad == null) {
            Logger.instance.i(
                "tip:${posMap[adPosition]} clickNum=0/${means?.maxPressNum ?: 0} showNum=0/${means?.totalCount ?: 0}"
            )
            return true
        }
        if (AdCacheManager.getInstance()?.isAdLimitReached(ad, adPosition) == true) {
            Logger.instance.i(
                "tip:${posMap[adPosition]} 广告达到上限 clickNum=${ad.clickNum}/${means?.maxPressNum ?: 0} showNum=${ad.showNum}/${means?.totalCount ?: 0}"
            )
            return false
        }
        Logger.instance.i(
            "tip:${posMap[adPosition]} clickNum=${ad.clickNum}/${means?.maxPressNum ?: 0} showNum=${ad.showNum}/${means?.totalCount ?: 0}"
        )
        return true
    }

    /**
     * Attaches a full-screen callback that counts shows and clicks under interstitialPosition,
     * then shows the ad only when allowed. The callback reads interstitialPosition and
     * interstitialCallback when each event fires, not when this method runs. A newer request
     * started before the ad's events arrive therefore takes over their counting and notifications.
     */
    fun showFullScreenAd(context: Activity, ad: InterstitialAd, status: Boolean) {
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                reportAdEvent(interstitialPosition, "ad_show")
                // Counters are updated by read, modify, write on the stored JSON. With stored
                // showNum 4, this saves showNum 5. With nothing stored, it saves a fresh entity
                // that the log reports as showNum 1. Each show also sends an ad_show journal event
                // first.
                val ad = JsonUtils.fromJson(
                    AdCacheManager.getInstance()?.getCachedAdString(interstitialPosition),
                    AdShowEntity::class.java
                )
                if (ad == null) {
                    val defaultAd = AdShowEntity(0, 1)
                    AdCacheManager.getInstance()?.saveCachedAd(
                        JsonUtils.toJsonSimple(defaultAd),
                        interstitialPosition
                    )
                    Logger.instance.i(
                        "tip:${posMap[interstitialPosition]} 连接状态=$status onAdImpression showNum=1"
                    )
                } else {
                    ad.showNum += 1
                    AdCacheManager.getInstance()?.saveCachedAd(JsonUtils.toJsonSimple(ad), interstitialPosition)
                    Logger.instance.i(
                        "tip:${posMap[interstitialPosition]} 连接状态=$status onAdImpression showNum=${ad.showNum}"
                    )
                }
                if (!isLoading) interstitialCallback?.onAdNotShown()
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                Logger.instance.d("adId=${ad.adUnitId} ${p0.message}")
            }

            // Dismissal is the only path to onDismiss. A failure to show only logs and invokes no
            // interstitial callback.
            override fun onAdDismissedFullScreenContent() {
                Logger.instance.d("adId=${ad.adUnitId} onAdDismissedFullScreenContent")
                interstitialCallback?.onDismiss()
            }

            override fun onAdImpression() {}

            // A click raises clickNum in the same way as a show raises showNum, for example from 2
            // to 3. It then sets the session flag, sends a save_ads_click journal entry and
            // notifies the caller, in that order.
            override fun onAdClicked() {
                val ad = JsonUtils.fromJson(
                    AdCacheManager.getInstance()?.getCachedAdString(interstitialPosition),
                    AdShowEntity::class.java
                )

                if (ad == null) {
                    val defaultAd = AdShowEntity(1, 0)
                    AdCacheManager.getInstance()?.saveCachedAd(JsonUtils.toJsonSimple(defaultAd), interstitialPosition)
                    Logger.instance.i(
                        "tip:${posMap[interstitialPosition]} 连接状态=$status onAdClicked clickNum=1"
                    )
                } else {
                    ad.clickNum += 1
                    AdCacheManager.getInstance()?.saveCachedAd(JsonUtils.toJsonSimple(ad), interstitialPosition)
                    Logger.instance.i(
                        "tip:${posMap[interstitialPosition]} 连接状态=$status onAdClicked clickNum=${ad.clickNum}"
                    )
                }

                // A click on any interstitial sets the ad-click flag before the click is
                // recorded.
                VpnSessionState.adClicked = true

                // 记录点击
                recordAdClick(interstitialPosition)
                interstitialCallback?.onAdClicked()
            }
        })

        // The ad is shown only when VpnStatus.isConnecting() is false and
        // ActivityLauncher.isInBackground() is false. Otherwise nothing is shown and no interstitial
        // callback is invoked.
        if (!VpnStatus.isConnecting() && !ActivityLauncher.isInBackground()) {
            Logger.instance.d("adId=${ad.adUnitId} onShow(true) 22")
            ad.show(context)
        } else {
            Logger.instance.d(
                "adId=${ad.adUnitId} onShow(false) 22 ${!ActivityLauncher.isInBackground()} ${!VpnStatus.isConnecting()}"
            )
        }
    }

    /**
     * True if at least one of positions 0, 6, 2, 5 or 1 is switched on remotely; position 121 is
     * not consulted. The || chain stops at the first enabled position, so later positions are
     * neither checked nor logged. For example, if 6 is on, positions 2, 5 and 1 are skipped.
     */
    fun isAnyAdEnabled(): Boolean {
        return isAdEnabled(0) ||
                isAdEnabled(6) ||
                isAdEnabled(2) ||
                isAdEnabled(5) ||
                isAdEnabled(1)
    }

    /**
     * onAdReady carries the ad to show, or null with false when there is none. onAdNotShown marks
     * a refused request. onDismiss and onAdClicked have empty default bodies, so implementers may
     * ignore them.
     */
    interface InterstitialCallback {
        fun onDismiss() {}
        fun onAdClicked() {}
        fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean)
        fun onAdNotShown()
    }

    interface CacheCallback

    /**
     * Declared as a fun interface so callers can pass a lambda. For positions 0, 1, 2, 5, 6 and
     * 121, every path through cacheInterstitial and loadInterstitialCache ends in one onLoaded
     * call, whether the attempt succeeds, fails, finds an ad already cached or is refused.
     */
    fun interface LoadedListener {
        fun onLoaded()
    }

    /**
     * isHostDestroyed is asked when a live native ad arrives, to decide whether the page can still
     * take it. setNativeShown reports whether a native ad is displayed. onNativeLoaded receives
     * the ad to render.
     */
    interface NativeCallback {
        fun isHostDestroyed(): Boolean
        fun setNativeShown(isShow: Boolean)
        fun onNativeLoaded(nativeAd: NativeAd)
        fun onNativeFailed()
        fun onNativeClicked()
    }

    /**
     * Entry for native positions. It checks the remote switch, then the stored counters through
     * canCacheAd, and either loads through loadNativeAd or reports setNativeShown(false) and
     * onNativeFailed. A remotely disabled position receives only setNativeShown(false), not
     * onNativeFailed.
     */
    fun showNativeAd(
        context: Activity,
        adPosition: Int,
        status: Boolean,
        callback: NativeCallback?,
    ) {
        nativeCallback = callback
        nativePosition = adPosition
        Logger.instance.d("tip: ====================加载-" + posMap[adPosition] + "====================")
        if (!isAdEnabled(adPosition)) {
            nativeCallback?.setNativeShown(false)
            Logger.instance.d("tip: 加载-" + posMap[adPosition] + " 远程关闭展示")
            return
        }
        canShowAd(3)
        canShowAd(4)
        if (adPosition == 3) {
            if (canCacheAd(adPosition)) {
                loadNativeAd(context, status)
            } else {
                nativeCallback?.setNativeShown(false)
                nativeCallback?.onNativeFailed()
            }
        } else {
            if (canCacheAd(adPosition)) {
                loadNativeAd(context, status)
            } else {
                nativeCallback?.setNativeShown(false)
                nativeCallback?.onNativeFailed()
            }
        }
    }

    /**
     * True if either native position 3 or 4 is switched on remotely. The || stops at 3 when it is
     * on, so 4 is then not checked or logged. cacheAds uses this as its gate.
     */
    fun isCacheEnabled(): Boolean {
        return isAdEnabled(3) || isAdEnabled(4)
    }

    /**
     * Serves a native ad for nativePosition, first from the native cache maps and otherwise by a
     * live NativeAdHolder load. Position 3 always looks in the cache. Other positions look in the
     * cache only when not connected. A cached ad that is used is removed from its map, so each
     * cached ad serves one request. caIdKey is the full-screen id when connected and the banner id
     * when not. It is used to block duplicate loads and as the map key when a late ad is stored.
     */
    fun loadNativeAd(context: Activity, isConnected: Boolean) {
        AdCacheManager.getInstance()?.removeAd(isConnected, true)
        // Calling toString() on a null id, or on a null manager result, yields the text "null"
        // rather than an empty string. The emptiness check below therefore catches only an id that
        // is itself an empty string.
        val caId = AdCacheManager.getInstance()?.fullScreenPosterId.toString()
        val cacheNid = AdCacheManager.getInstance()?.bannerPosterId.toString()
        val caIdKey = if (isConnected) caId else cacheNid

        // isCache records which map cachedHolder came from, true for the full-screen map and false
        // for the banner map, so that the removal step deletes the right entry.
        var isCache = false
        var cachedHolder: NativeAdHolder? = null
        if (nativePosition == 3) {
            cachedHolder = AdCacheManager.getInstance()?.getNativeFullScreenAds()?.get(caId)
            if (cachedHolder == null) {
                cachedHolder = AdCacheManager.getInstance()?.getNativeBannerAds()?.get(cacheNid)
                isCache = false
            } else {
                isCache = true
            }
        } else {
            // 一次性加载, 如果有缓存就使用缓存
            if (!isConnected) {
                cachedHolder = AdCacheManager.getInstance()?.getNativeFullScreenAds()?.get(caId)
                if (cachedHolder == null) {
                    cachedHolder = AdCacheManager.getInstance()?.getNativeBannerAds()?.get(cacheNid)
                    isCache = false
                } else {
                    isCache = true
                }
            }
        }
        // An empty key stops here with setNativeShown(false) before any cached ad is used or a
        // load is started.
        if (TextUtils.isEmpty(caIdKey)) {
            Logger.instance.d("tip:${posMap[nativePosition]} loadNative onShowCount caId null")
            nativeCallback?.setNativeShown(false)
            return
        }

        // The same listener serves the live load and is also passed to a cached holder's load.
        // Impressions and clicks are therefore counted the same way whichever source supplied the
        // ad.
        val listener = object : NativeAdListener {
            // Only position 4 falls back to a cached native ad after a live failure. It removes
            // that ad from its map and hands it to the page. Other positions, and position 4 with
            // nothing cached, just log and report ad_load_failed.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                lastCaId = ""
                if (nativePosition == 4) {
                    // 只有报告页面加载原生广告的情况才会存在先缓存再使用的情况
                    var cachedHolder = AdCacheManager.getInstance()?.getNativeFullScreenAds()?.get(caId)
                    if (cachedHolder == null) {
                        cachedHolder = AdCacheManager.getInstance()?.getNativeBannerAds()?.get(cacheNid)
                        isCache = false
                    } else {
                        isCache = true
                    }
                    if (cachedHolder?.getNativeAdData() != null) {
                        // 使用缓存的
                        lastCaId = ""
                        if (isCache) {
                            AdCacheManager.getInstance()?.getNativeFullScreenAds()?.remove(caId)
                        } else {
                            AdCacheManager.getInstance()?.getNativeBannerAds()?.remove(cacheNid)
                        }
                        Logger.instance.i("tip:${posMap[nativePosition]} onLayout 2使用缓存 isOnCache=$isCache")
                        cachedHolder.load(this)
                        val nativeAdData = cachedHolder.getNativeAdData()
                        if (nativeAdData != null) {
                            nativeCallback?.onNativeLoaded(nativeAdData)
                        }
                        return
                    }
                }
                Logger.instance.i("tip:${posMap[nativePosition]} 连接状态=$isConnected onAdFailedToLoad p0=${p0.message}")
                reportAdEvent(nativePosition, "ad_load_failed")
            }

            override fun onAdLoaded(nativeAd: NativeAdHolder) {
                lastCaId = ""
                // When isHostDestroyed() is true the page does not take the ad. It is kept in the
                // matching map only if no cached ad was already used for this request.
                if (nativeCallback?.isHostDestroyed() == true) {
                    Logger.instance.i("tip:${posMap[nativePosition]} loadNative onActivityDestroy")
                    // The ad is stored only if no cached holder was found for this request.
                    // Connected ads go to the full-screen map with their time recorded and a
                    // revenue listener under cachePosition; disconnected ads go to the banner map.
                    // Both use caIdKey as the key.
                    if (cachedHolder == null) {
                        if (isConnected) {
                            AdCacheManager.getInstance()?.setLastNativeFullScreenTime(System.currentTimeMillis())
                            AdCacheManager.getInstance()?.getNativeFullScreenAds()?.put(caIdKey, nativeAd)
                            nativeAd.getNativeAdData()?.setOnPaidEventListener {
                                reportAdRevenue(caIdKey, cachePosition, it)
                            }
                            Logger.instance.i("tip:缓存-${posMap[cachePosition]} 缓存已连接 ")
                            Log.d("tip", "\n")
                        } else {
                            AdCacheManager.getInstance()?.setLastNativeBannerTime(System.currentTimeMillis())
                            AdCacheManager.getInstance()?.getNativeBannerAds()?.put(caIdKey, nativeAd)
                            Logger.instance.i("tip:缓存-${posMap[cachePosition]} 缓存未连接 ")
                            Log.d("tip", "\n")
                        }
                    }
                    return
                }
                // A revenue listener is attached only for connected loads and reports under
                // nativePosition.
                if (isConnected) {
                    nativeAd.getNativeAdData()?.setOnPaidEventListener {
                        reportAdRevenue(caIdKey, nativePosition, it)
                    }
                }
                // The live ad goes to the page only when no cached holder was found for this
                // request.
                if (cachedHolder == null) {
                    val nativeAdData = nativeAd.getNativeAdData()
                    if (nativeAdData != null) {
                        Logger.instance.i("tip:${posMap[nativePosition]} onLayout 实时加载")
                        nativeCallback?.onNativeLoaded(nativeAdData)
                    }
                }
            }

            // Each impression sends ad_show and raises showNum in the stored counters for
            // nativePosition, for example from 2 to 3. With nothing stored, it saves a fresh
            // entity logged as showNum 1. It then tells the page the ad is shown.
            override fun onAdImpression() {
                Logger.instance.i("tip:${posMap[nativePosition]} 连接状态=$isConnected")
                reportAdEvent(nativePosition, "ad_show")
                val ad = JsonUtils.fromJson(
                    AdCacheManager.getInstance()?.getCachedAdString(nativePosition),
                    AdShowEntity::class.java
                )
                if (ad == null) {
                    val defaultAd = AdShowEntity(0, 1)
                    AdCacheManager.getInstance()?.saveCachedAd(JsonUtils.toJsonSimple(defaultAd), nativePosition)
                    Logger.instance.i(
                        "tip:${posMap[nativePosition]} 连接状态=$isConnected onAdImpression showNum=1"
                    )
                } else {
                    ad.showNum += 1
                    AdCacheManager.getInstance()?.saveCachedAd(JsonUtils.toJsonSimple(ad), nativePosition)
                    Logger.instance.i(
                        "tip:${posMap[nativePosition]} 连接状态=$isConnected onAdImpression showNum=${ad.showNum}"
                    )
                }
                nativeCallback?.setNativeShown(true)
                nativeCallback?.onNativeFailed()
            }

            // A click raises clickNum for nativePosition in the same way, sets the session
            // ad-click flag, sends save_ads_click and then notifies the page.
            override fun onAdClicked() {
                Logger.instance.i("tip:${posMap[nativePosition]} 连接状态=$isConnected")
                val ad = JsonUtils.fromJson(
                    AdCacheManager.getInstance()?.getCachedAdString(nativePosition),
                    AdShowEntity::class.java
                )
                if (ad == null) {
                    val defaultAd = AdShowEntity(1, 0)
                    AdCacheManager.getInstance()?.saveCachedAd(JsonUtils.toJsonSimple(defaultAd), nativePosition)
                    Logger.instance.i(
                        "tip:${posMap[nativePosition]} 连接状态=$isConnected onAdClicked clickNum=1"
                    )
                } else {
                    ad.clickNum += 1
                    AdCacheManager.getInstance()?.saveCachedAd(JsonUtils.toJsonSimple(ad), nativePosition)
                    Logger.instance.i(
                        "tip:${posMap[nativePosition]} 连接状态=$isConnected onAdClicked clickNum=${ad.clickNum}"
                    )
                }
                // A native click also sets the ad-click flag before the click is recorded.
                VpnSessionState.adClicked = true
                recordAdClick(nativePosition)
                nativeCallback?.onNativeClicked()
            }
        }

        // cachedHolder is copied into a val because it is a var captured by the listener, so
        // Kotlin cannot smart-cast it. A cached holder with ad data is used at once: it is removed
        // from its map, given the listener and passed to onNativeLoaded. No ad_load event is sent
        // for it.
        val cached = cachedHolder
        if (cached?.getNativeAdData() != null) {
            lastCaId = ""
            if (isCache) {
                AdCacheManager.getInstance()?.getNativeFullScreenAds()?.remove(caId)
            } else {
                AdCacheManager.getInstance()?.getNativeBannerAds()?.remove(cacheNid)
            }
            Logger.instance.i("tip:${posMap[nativePosition]} onLayout 1 使用缓存 isOnCache=$isCache")
            cached.load(listener)
            val nativeAdData = cached.getNativeAdData()
            if (nativeAdData != null) {
                nativeCallback?.onNativeLoaded(nativeAdData)
            }
            return
        }

        // A repeat request for a key whose load is still in flight returns silently, without any
        // callback. Because cacheNativeAd sets the same field, a preload for the same key also
        // blocks this request.
        if (TextUtils.equals(lastCaId, caIdKey)) {
            Logger.instance.d("${posMap[nativePosition]} cacheNid与当前caid一致")
            return
        }
        lastCaId = caIdKey
        Logger.instance.i("${posMap[nativePosition]} caId=$caIdKey")
        // The live load starts before ad_load is reported, so ad_load is sent even if the load
        // reports back synchronously.
        val nativeAd = NativeAdHolder(context, isConnected)
        nativeAd.load(listener)
        reportAdEvent(nativePosition, "ad_load")
    }

    /**
     * Picks the interstitial for interstitialPosition and passes it to onAdReady, either from the
     * cache maps or from a live InterstitialAd.load raced against a 10-second timeout. Position 0
     * reads only the interstitial map. Position 5 is refused if nothing is cached. Positions 6, 2
     * and 121 prefer a cached ad but fall back to a live load. Other positions, 1 included, go
     * straight to a live load. Connected live loads use splashPosterId and disconnected ones use
     * interstitialPosterId.
     */
    fun loadInterstitialAd(context: Activity, isConnected: Boolean) {
        AdCacheManager.getInstance()?.removeAd(isConnected, false)
        val caId = AdCacheManager.getInstance()?.splashPosterId.toString()
        val cacheNid = AdCacheManager.getInstance()?.interstitialPosterId.toString()

        var ad: InterstitialAd? = null
        val caIdKey = if (isConnected) caId else cacheNid
        var isCache = false
        when (interstitialPosition) {
            0 -> {
                ad = AdCacheManager.getInstance()?.getInterstitialAds()?.get(cacheNid)
                isCache = false
            }

            5 -> {
                ad = AdCacheManager.getInstance()?.getFullScreenAds()?.get(caId)
                if (ad == null) {
                    ad = AdCacheManager.getInstance()?.getInterstitialAds()?.get(cacheNid)
                    isCache = false
                } else {
                    isCache = true
                }
                if (ad == null) {
                    Logger.instance.i("BACK_HOME_INTERST ad null ")
                    interstitialCallback?.onAdReady(null, false)
                    interstitialCallback?.onAdNotShown()
                    return
                }
            }

            6, 2, 121 -> {
                // 一次性加载, 如果有缓存就使用缓存
                ad = AdCacheManager.getInstance()?.getFullScreenAds()?.get(caId)
                if (ad == null) {
                    ad = AdCacheManager.getInstance()?.getInterstitialAds()?.get(cacheNid)
                    isCache = false
                } else {
                    isCache = true
                }
            }
        }
        Logger.instance.i("loadInterst caId=$caIdKey")

        // An empty key answers onAdReady(null, false) without onAdNotShown and starts no load.
        if (TextUtils.isEmpty(caIdKey)) {
            interstitialCallback?.onAdReady(null, false)
            return
        }

        // A cached ad that is taken is removed from its map first, so one cached ad serves exactly
        // one request.
        if (ad != null) {
            Logger.instance.i("tip:${posMap[interstitialPosition]} 连接状态=$isConnected onAdLoaded 使用缓存显示 isOnCache=$isCache")
            if (isCache) {
                AdCacheManager.getInstance()?.getFullScreenAds()?.remove(caId)
            } else {
                AdCacheManager.getInstance()?.getInterstitialAds()?.remove(cacheNid)
            }
            interstitialCallback?.onAdReady(ad, true)
            return
        }

        // 实时加载超时后改用缓存广告
        val timeoutRunnable = object : Runnable {
            // Runs if the live load has not answered within 10 seconds. It sets isLoading, then
            // serves any ad cached in the meantime, checking the full-screen map before the
            // interstitial map, or answers onAdReady(null, false). While isLoading is set, a live
            // ad that arrives later is stored in a cache map instead of being handed to the
            // caller.
            override fun run() {
                handler.removeCallbacks(this)
                isLoading = true
                var cachedAd = AdCacheManager.getInstance()?.getFullScreenAds()?.get(caId)
                if (cachedAd == null) {
                    cachedAd = AdCacheManager.getInstance()?.getInterstitialAds()?.get(cacheNid)
                    isCache = false
                } else {
                    isCache = true
                }
                if (cachedAd != null) {
                    Logger.instance.i("tip:${posMap[interstitialPosition]} 连接状态=$isConnected 实时超时 onAdLoaded 3 使用缓存显示 isOnCache=$isCache")
                    if (isCache) {
                        AdCacheManager.getInstance()?.getFullScreenAds()?.remove(caId)
                    } else {
                        AdCacheManager.getInstance()?.getInterstitialAds()?.remove(cacheNid)
                    }
                    interstitialCallback?.onAdReady(cachedAd, true)
                } else {
                    Logger.instance.i("tip:${posMap[interstitialPosition]} 连接状态=$isConnected 实时超时 onAdLoaded 3 null")
                    interstitialCallback?.onAdReady(null, false)
                }
            }
        }
        // The timeout is posted and ad_load is reported before the live load starts, so the
        // timeout covers the whole load.
        handler.postDelayed(timeoutRunnable, 10000L)
        reportAdEvent(interstitialPosition, "ad_load")
        val listener = object : InterstitialAdLoadCallback() {

            override fun onAdLoaded(p0: InterstitialAd) {
                Logger.instance.i("${posMap[interstitialPosition]} 连接状态=$isConnected onAdLoaded")
                reportAdEvent(interstitialPosition, "ad_load_success")
                if (ad == null) {
                    // A late arrival after the timeout is kept for a later request. Connected
                    // loads go to the full-screen map with their time and a revenue listener;
                    // disconnected loads go to the interstitial map. isLoading is cleared so the
                    // next request starts fresh.
                    if (isLoading) {
                        isLoading = false
                        Logger.instance.i("tip:${posMap[interstitialPosition]} 连接状态=$isConnected 实时超时 onAdLoaded 缓存")
                        Log.d("tip", "\n")
                        if (isConnected) {
                            AdCacheManager.getInstance()?.setLastFullScreenTime(System.currentTimeMillis())
                            AdCacheManager.getInstance()?.getFullScreenAds()?.put(caIdKey, p0)
                            p0.setOnPaidEventListener {
                                reportAdRevenue(caIdKey, interstitialPosition, it)
                            }
                        } else {
                            AdCacheManager.getInstance()?.setLastInterstitialTime(System.currentTimeMillis())
                            AdCacheManager.getInstance()?.getInterstitialAds()?.put(caIdKey, p0)
                        }
                        return
                    }

                    // On time: the timeout is cancelled first so it cannot also answer, then the
                    // live ad is handed to the caller.
                    handler.removeCallbacks(timeoutRunnable)
                    Logger.instance.i("tip:${posMap[interstitialPosition]} 连接状态=$isConnected onAdLoaded 实时显示,广告为空")
                    Log.d("tip", "\n")
                    interstitialCallback?.onAdReady(p0, true)
                }
            }

            // On a live failure the timeout is cancelled. Position 1 may still be served from
            // either cache map. For every other outcome, onAdReady(null, false) is sent only if
            // the timeout has not already answered, and isLoading is cleared afterwards.
            override fun onAdFailedToLoad(p0: LoadAdError) {
                Logger.instance.i("tip:${posMap[interstitialPosition]} 连接状态=$isConnected onAdFailedToLoad p0=${p0.message}")
                reportAdEvent(interstitialPosition, "ad_load_failed")
                handler.removeCallbacks(timeoutRunnable)
                if (ad == null) {
                    handler.removeCallbacks(timeoutRunnable)
                    // Position 1 falls back to a cached ad after a live failure.
                    if (interstitialPosition == 1) {
                        var ad: InterstitialAd? = AdCacheManager.getInstance()?.getFullScreenAds()?.get(caId)
                        if (ad == null) {
                            ad = AdCacheManager.getInstance()?.getInterstitialAds()?.get(cacheNid)
                            isCache = false
                        } else {
                            isCache = true
                        }
                        if (ad != null) {
                            Logger.instance.i("tip:${posMap[interstitialPosition]} 连接状态=$isConnected onAdLoaded 2 使用缓存显示 isOnCache=$isCache")
                            if (isCache) {
                                AdCacheManager.getInstance()?.getFullScreenAds()?.remove(caId)
                            } else {
                                AdCacheManager.getInstance()?.getInterstitialAds()?.remove(cacheNid)
                            }
                            interstitialCallback?.onAdReady(ad, true)
                            return
                        }
                    }
                    if (!isLoading) {
                        interstitialCallback?.onAdReady(null, false)
                    }
                    isLoading = false
                }
            }
        }

        // The live request uses caIdKey: splashPosterId when connected, interstitialPosterId when
        // not.
        InterstitialAd.load(context, caIdKey, AdRequest.Builder().build(), listener)
    }

    /**
     * Posts one journal entry naming the event for adPosition. The events used in this class are
     * ad_load, ad_load_success, ad_load_failed and ad_show. The entry includes the position's
     * pattern, name and posterId from findMeansByPlace, or 0 and empty strings when the position
     * has no entry. The request is fire-and-forget: the response and any failure are ignored.
     */
    fun reportAdEvent(adPosition: Int, event: String) {
        val means = AdCacheManager.getInstance()?.findMeansByPlace(adPosition)
        val params: MutableMap<String, Any> = HashMap()
        params["affairName"] = event
        params["mobilephoneNum"] = VpnConfig.appId
        params["apparatusId"] = DeviceUtils.getUserDeviceId()
        params["andUid"] = DeviceUtils.getAndroidId() ?: ""
        params["iosId"] = ""
        // Country of the default locale, upper-cased, for example "US". A locale without a country
        // gives an empty string.
        val country = Locale.getDefault().country.uppercase(Locale.getDefault())
        params["zone"] = country
        params["platformType"] = means?.pattern ?: 0
        params["style"] = means?.name ?: ""
        params["advertiseId"] = means?.posterId ?: ""
        params["adsPlace"] = adPosition
        params["editionCall"] = DeviceUtils.getAppVersion()

        ApiManager.getInstance()?.service?.postUserJournal(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
            params
        )?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) {
            }
            override fun onFailure(call: Call<String>, t: Throwable) {
            }
        })
    }

    /**
     * Sends the same journal fields as reportAdEvent under the event save_ads_click. It also adds
     * the default server's id and the IP server's virtualMachineId, each sent as 0 when absent.
     */
    fun recordAdClick(adPosition: Int) {
        val means = AdCacheManager.getInstance()?.findMeansByPlace(adPosition)
        val params: MutableMap<String, Any> = HashMap<String, Any>()
        params["affairName"] = "save_ads_click"
        params["mobilephoneNum"] = VpnConfig.appId
        params["apparatusId"] = DeviceUtils.getUserDeviceId()
        params["andUid"] = DeviceUtils.getAndroidId() ?: ""
        params["iosId"] = ""
        val server = VpnSessionState.defaultServer
        params["packingId"] = server?.id ?: 0L
        params["hardwareId"] = VpnSessionState.ipServer?.virtualMachineId ?: 0L
        val country: String = Locale.getDefault().country.uppercase(Locale.getDefault())
        params["zone"] = country
        params["platformType"] = means?.pattern ?: 0
        params["style"] = means?.name ?: ""
        params["advertiseId"] = means?.posterId ?: ""
        params["adsPlace"] = adPosition
        params["editionCall"] = DeviceUtils.getAppVersion()

        ApiManager.getInstance()?.service?.postUserJournal(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
            params
        )?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) {
            }
            override fun onFailure(call: Call<String>, t: Throwable) {
            }
        })
    }

    /**
     * Preloads one interstitial into a cache map for cacheAdPosition and calls loadedListener when
     * the attempt ends. The key is splashPosterId when connected and interstitialPosterId when
     * not. If the lookup for this position already finds an ad, no load happens. A loaded ad goes
     * to the full-screen map when connected, with its time and a revenue listener, or to the
     * interstitial map when disconnected.
     */
    fun loadInterstitialCache(context: Activity, isConnected: Boolean) {
        AdCacheManager.getInstance()?.removeAd(isConnected, false)
        val splashId = AdCacheManager.getInstance()?.splashPosterId.toString()
        val caIdKey = AdCacheManager.getInstance()?.interstitialPosterId.toString()

        val caId = if (isConnected) splashId else caIdKey
        if (TextUtils.isEmpty(caId)) {
            loadedListener?.onLoaded()
            return
        }

        // Position 0 checks the interstitial map under the chosen key. Position 1 checks only the
        // full-screen map, even when disconnected. Positions 6, 2, 5 and 121 check the map for the
        // current connection state. Any other position counts as empty and always loads.
        val ad = when (cacheAdPosition) {
            0 -> {
                AdCacheManager.getInstance()?.getInterstitialAds()?.get(caId)
            }
            6, 2, 5, 121 -> {
                if (isConnected) {
                    AdCacheManager.getInstance()?.getFullScreenAds()?.get(splashId)
                } else {
                    AdCacheManager.getInstance()?.getInterstitialAds()?.get(caIdKey)
                }
            }
            1 -> {
                AdCacheManager.getInstance()?.getFullScreenAds()?.get(splashId)
            }
            else -> {
                null
            }
        }
        if (ad != null) {
            loadedListener?.onLoaded()
            Logger.instance.i("tip:缓存-${posMap[cacheAdPosition]} 连接状态=$isConnected 存在缓存，不再缓存")
            return
        }

        reportAdEvent(cacheAdPosition, "ad_load")
        val listener = object : InterstitialAdLoadCallback() {

            override fun onAdLoaded(p0: InterstitialAd) {
                Logger.instance.i("tip:缓存-${posMap[cacheAdPosition]} 连接状态=$isConnected onAdLoaded")
                // loadedListener fires before the ad is stored, so a listener that reads the maps
                // inside onLoaded will not yet find the new ad.
                loadedListener?.onLoaded()
                if (isConnected) {
                    AdCacheManager.getInstance()?.setLastFullScreenTime(System.currentTimeMillis())
                    AdCacheManager.getInstance()?.getFullScreenAds()?.put(caId, p0)
                    p0.setOnPaidEventListener {
                        reportAdRevenue(caId, cacheAdPosition, it)
                    }
                } else {
                    AdCacheManager.getInstance()?.setLastInterstitialTime(System.currentTimeMillis())
                    AdCacheManager.getInstance()?.getInterstitialAds()?.put(caId, p0)
                }
                reportAdEvent(cacheAdPosition, "ad_load_success")
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                loadedListener?.onLoaded()
                Logger.instance.i("tip:缓存-${posMap[cacheAdPosition]} 连接状态=$isConnected onAdFailedToLoad p0=${p0.message}")
                reportAdEvent(cacheAdPosition, "ad_load_failed")
            }
        }

        InterstitialAd.load(context, caId, AdRequest.Builder().build(), listener)
    }

    /**
     * Preloads one native ad for later use by loadNativeAd. Connected loads go to the full-screen
     * map under fullScreenPosterId; disconnected loads go to the banner map under bannerPosterId.
     * lastCaId is set before the map check, cleared if an ad is already cached, and cleared again
     * by either listener outcome. The load therefore blocks duplicate requests only while it is in
     * flight.
     */
    fun cacheNativeAd(context: Context, isConnected: Boolean) {
        AdCacheManager.getInstance()?.removeAd(isConnected, true)
        val splashId = AdCacheManager.getInstance()?.fullScreenPosterId.toString()
        val caIdKey = AdCacheManager.getInstance()?.bannerPosterId.toString()

        val caId = if (isConnected) splashId else caIdKey
        if (TextUtils.isEmpty(caId)) {
            return
        }
        // A request for a key already loading returns quietly. loadNativeAd sets the same field,
        // so a live show load for this key also blocks the preload.
        if (TextUtils.equals(lastCaId, caId)) {
            Logger.instance.d("缓存-${posMap[cachePosition]} cacheNid与当前caid一致")
            return
        }
        lastCaId = caId

        val nativeAd = if (isConnected) {
            AdCacheManager.getInstance()?.getNativeFullScreenAds()?.get(caId)
        } else {
            AdCacheManager.getInstance()?.getNativeBannerAds()?.get(caId)
        }
        if (nativeAd != null) {
            Logger.instance.i("tip:缓存-${posMap[cachePosition]} 连接状态=$isConnected 存在缓存，不再缓存")
            lastCaId = ""
            return
        }

        // This listener only logs impressions and clicks and does not touch the stored counters.
        // The failure path reports ad_load_failed under cachePosition.
        val listener = object : NativeAdListener {

            override fun onAdLoaded(nativeAd: NativeAdHolder) {
                lastCaId = ""
                if (isConnected) {
                    AdCacheManager.getInstance()?.setLastNativeFullScreenTime(System.currentTimeMillis())
                    AdCacheManager.getInstance()?.getNativeFullScreenAds()?.put(caId, nativeAd)
                    nativeAd.getNativeAdData()?.setOnPaidEventListener {
                        reportAdRevenue(caId, cachePosition, it)
                    }
                    Logger.instance.i("tip:缓存-${posMap[cachePosition]} 缓存已连接 ")
                    Log.d("tip", "\n")
                } else {
                    AdCacheManager.getInstance()?.setLastNativeBannerTime(System.currentTimeMillis())
                    AdCacheManager.getInstance()?.getNativeBannerAds()?.put(caId, nativeAd)

                    Logger.instance.i("tip:缓存-${posMap[cachePosition]} 缓存未连接 ")
                    Log.d("tip", "\n")
                }
            }

            override fun onAdFailedToLoad(p0: LoadAdError) {
                lastCaId = ""
                Logger.instance.i("tip:缓存-${posMap[cachePosition]} 连接状态=$isConnected onAdFailedToLoad p0=${p0.message}")
                reportAdEvent(cachePosition, "ad_load_failed")
            }

            override fun onAdImpression() {
                Logger.instance.i("tip:缓存-${posMap[cachePosition]} 连接状态=$isConnected")
            }

            override fun onAdClicked() {
                Logger.instance.i("tip:缓存-${posMap[cachePosition]} 连接状态=$isConnected")
            }
        }

        Logger.instance.i("缓存-${posMap[cachePosition]} caId=${caId}")
        val holder = NativeAdHolder(context, isConnected)
        holder.load(listener)

        reportAdEvent(cachePosition, "ad_load")
    }

    /**
     * True if any position in posList, checked in the order 6, 2, 1, 121, 5, still passes
     * canShowInterstitial; the loop stops at the first that does. An exceeded daily quota makes
     * every position fail, so the result is false.
     */
    fun canShowAnyInterstitial(adPosition: Int?): Boolean {
        for (pos in posList) {
            if (canShowInterstitial(pos)) {
                return true
            }
        }
        return false
    }

    /**
     * Preloads a native ad once native position 3 or 4 is enabled, deciding from the counters of
     * both positions whichever position is passed. If neither can show, nothing loads. If only 4
     * can, the preload happens only when connected, and then for the connected key. Otherwise it
     * follows status. Example: status false, 3 at its limit and 4 under its limit means nothing
     * loads.
     */
    fun cacheAds(context: Context, adPosition: Int, status: Boolean, callback: CacheCallback?) {
        cacheCallback = callback
        cachePosition = adPosition
        Logger.instance.d("tip: ====================缓存-${posMap[adPosition]}====================")
        canShowAd(3)
        canShowAd(4)
        if (!isCacheEnabled()) return

        if (adPosition == 3) {
            val isOne = canCacheAd(3)
            val isTwo = canCacheAd(4)
            if (!isOne && !isTwo) {
                Logger.instance.d("缓存-${posMap[adPosition]} 上限")
            } else if (isOne && !isTwo) {
                cacheNativeAd(context, status)
            } else if (!isOne && isTwo) {
                if (status) {
                    Logger.instance.d("缓存-${posMap[adPosition]} 只缓存已连接")
                    cacheNativeAd(context, true)
                }
            } else {
                cacheNativeAd(context, status)
            }
        } else {
            val isOne = canCacheAd(3)
            val isTwo = canCacheAd(4)
            if (!isOne && !isTwo) {
                Logger.instance.d("缓存-${posMap[adPosition]} 上限")
            } else if (isOne && !isTwo) {
                cacheNativeAd(context, status)
            } else if (!isOne && isTwo) {
                if (status) {
                    Logger.instance.d("缓存-${posMap[adPosition]} 只缓存已连接")
                    cacheNativeAd(context, true)
                }
            } else {
                cacheNativeAd(context, status)
            }
        }
    }

    /**
     * Preloads an interstitial for positions 0, 1, 2, 5, 6 or 121 when any interstitial position
     * is enabled and any position in posList still has room. Position 0 therefore depends on the
     * other positions' counters, not its own. Positions outside that set neither load nor call the
     * listener.
     */
    fun cacheInterstitial(context: Activity, adPosition: Int, status: Boolean, callback: LoadedListener?) {
        loadedListener = callback
        cacheAdPosition = adPosition
        Logger.instance.d("tip: ====================缓存-${posMap[adPosition]}====================")
        canShowAd(adPosition)
        if (!isAnyAdEnabled()) {
            loadedListener?.onLoaded()
            return
        }
        if (adPosition == 0) {
            if (canShowAnyInterstitial(null)) {
                loadInterstitialCache(context, status)
            } else {
                loadedListener?.onLoaded()
                Logger.instance.d("缓存-${posMap[adPosition]} 其他插页已经达到上限，不缓存")
            }
        } else if (adPosition == 1
            || adPosition == 2
            || adPosition == 5
            || adPosition == 6
            || adPosition == 121) {
            if (canShowAnyInterstitial(adPosition)) {
                loadInterstitialCache(context, status)
            } else {
                loadedListener?.onLoaded()
                Logger.instance.d("缓存-${posMap[adPosition]} 其他插页已经达到上限，不缓存")
            }
        }
    }

    /**
     * Checks the daily quota first and returns false when it is exceeded. Otherwise, no stored
     * counters means true, and stored counters mean true unless isAdLimitReached says the limit is
     * hit. Counters are read with getCachedAd. A null AdCacheManager turns both checks into null,
     * which compares unequal to true, so the result is true.
     */
    fun canCacheAd(adPosition: Int): Boolean {
        val ad = JsonUtils.fromJson(
            AdCacheManager.getInstance()?.getCachedAd(adPosition),
            AdShowEntity::class.java
        )
        if (AdCacheManager.getInstance()?.isQuotaExceeded() == true) {
            return false
        }
        if (ad == null) {
            return true
        }
        return AdCacheManager.getInstance()?.isAdLimitReached(ad, adPosition) != true
    }

    /**
     * A position with no entry from findMeansByPlace, or with showStatus 0, counts as switched off
     * and is logged as such. Any other showStatus, such as 1 or 2, enables it.
     */
    fun isAdEnabled(adPosition: Int): Boolean {
        val dto = AdCacheManager.getInstance()?.findMeansByPlace(adPosition)

        if ((dto?.showStatus ?: 0) == 0) {
            Logger.instance.d("tip: ${posMap[adPosition]} 远程关闭展示")
            return false
        }
        return true
    }

    /**
     * Makes the same decision as canCacheAd, but reads the stored counters with getCachedAdString,
     * the reader used by the interstitial show and click counting.
     */
    fun canShowInterstitial(adPosition: Int): Boolean {
        val ad = JsonUtils.fromJson(
            AdCacheManager.getInstance()?.getCachedAdString(adPosition),
            AdShowEntity::class.java
        )
        if (AdCacheManager.getInstance()?.isQuotaExceeded() == true) {
            return false
        }
        if (ad == null) {
            return true
        }
        return AdCacheManager.getInstance()?.isAdLimitReached(ad, adPosition) != true
    }

    /**
     * Exposes posMap through the read-only Map type. It is the same object, not a copy, so callers
     * see any later changes.
     */
    fun getPosMap(): Map<Int, String> {
        return posMap
    }
}
