/*
 * Keeps the app's ad setup and its loaded ads in one shared instance. requestAds posts the app and
 * device ids to the ad list endpoint, and parseAdResponse stores the returned means and picks one
 * poster id per place. scheduleRefresh then repeats the request on a timer. Callers fill the ad
 * maps, which are keyed by poster id, through the getters and stamp them with the time setters, so
 * removeAd can drop entries loaded an hour or more ago. Daily show and click counts are stored as
 * JSON strings under a date-plus-position key and checked against limits by isQuotaExceeded and
 * isAdLimitReached.
 */
package ad.manager

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.binding.NativeAdBinding
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.hotpot.crystal.R
import com.hs.crystal.entity.AdShowEntity
import com.hs.crystal.entity.AdvEntity
import com.hs.crystal.utils.JsonUtils
import retrofit2.Call
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import zallador.DateUtils
import zallador.DeviceUtils
import zallador.SessionManager
import zallador.SpUtils

class AdCacheManager {  // 各类广告缓存
    /**
     * Means from the last response that had any, kept in response order; findMeansByPlace and
     * isAdLimitReached read their per-place settings from here.
     */
    private val adMeans = mutableListOf<AdvEntity.MeansDTO>();
    /**
     * Each ad map is keyed by poster id. The getters hand out these same map objects, so callers
     * add to and remove from them directly.
     */
    private var nativeFullScreenAds = hashMapOf<String, NativeAdHolder>() // 原生全屏广告
    private var fullScreenAds = hashMapOf<String, InterstitialAd>() // 全屏广告
    private var nativeBannerAds = hashMapOf<String, NativeAdHolder>()  // 原生Banner广告
    private var interstitialAds = hashMapOf<String, InterstitialAd>()
    private var nativeAdObjects = hashMapOf<String, NativeAd>()
    /**
     * The one pending refresh; scheduleRefresh cancels it before starting a new one.
     */
    private var refreshTimer: CountDownTimer? = null

    /**
     * The poster ids are written only by parseAdResponse and stay "" until a response with means
     * arrives.
     */
    var fullScreenPosterId: String = ""
        private set
    var bannerPosterId: String = ""
        private set
    var splashPosterId: String = ""
        private set
    var interstitialPosterId: String = ""
        private set
    /**
     * Load times in epoch milliseconds, set by callers. While a time is still 0, isExpired is
     * true, so removeAd treats that ad as expired.
     */
    private var lastNativeFullScreenTime = 0L
    private var lastNativeBannerTime = 0L
    private var lastInterstitialTime = 0L
    private var lastFullScreenTime = 0L
    /**
     * The positions whose daily counts isQuotaExceeded adds up.
     */
    private val adPositions = mutableListOf(3, 4, 0, 6, 2, 1, 5)

    /**
     * Reads the stored counts for a position under today's key. The key changes whenever
     * DateUtils.getCurrentDate returns a new value, so counts saved under an earlier date are no
     * longer read.
     */
    fun getCachedAd(adPosition: Int): String {
        return SpUtils.getInstance().getString("CACHE_AD", DateUtils.getCurrentDate()+"-"+adPosition, "")
    }

    // Drops the cached ad of the current poster id once its load time is an hour old
    fun removeAd(status: Boolean, isNative: Boolean) {
        // For native ads status picks the full-screen poster id, otherwise the banner one; for
        // interstitials the splash id, otherwise the interstitial one (the ids they are stored
        // under). Only the entry under that current id is considered.
        val id = if (status) fullScreenPosterId else bannerPosterId
        if (isNative) {
            if (status) {  // 原生全屏
                if (isExpired(lastNativeFullScreenTime)) {
                    nativeFullScreenAds[id]?.getNativeAdData()?.destroy()
                    nativeFullScreenAds.remove(id)
                }
            } else {  // 原生Banner
                if (isExpired(lastNativeBannerTime)) {
                    nativeBannerAds[id]?.getNativeAdData()?.destroy()
                    nativeBannerAds.remove(id)
                }
            }
        } else {
            if (status) { // 全屏
                if (isExpired(lastFullScreenTime)) {
                    fullScreenAds.remove(splashPosterId)
                }
            } else {  // Banner
                if (isExpired(lastInterstitialTime)) {
                    interstitialAds.remove(interstitialPosterId)
                }
            }
        }
    }

    fun getNativeFullScreenAds():HashMap<String,NativeAdHolder>{
        return nativeFullScreenAds
    }

    fun setLastNativeFullScreenTime(lastNativeFullScreenTime: Long) {
        this.lastNativeFullScreenTime = lastNativeFullScreenTime
    }

    fun setLastNativeBannerTime(lastNativeBannerTime: Long) {
        this.lastNativeBannerTime = lastNativeBannerTime
    }

    fun setLastInterstitialTime(lastInterstitialTime: Long) {
        this.lastInterstitialTime = lastInterstitialTime
    }

    fun setLastFullScreenTime(lastFullScreenTime: Long) {
        this.lastFullScreenTime = lastFullScreenTime
    }

    /**
     * True once an hour has passed. For example, a time T is still fresh at T+3,599,999 ms and
     * expired at T+3,600,000 ms.
     */
    fun isExpired(time: Long) = System.currentTimeMillis() - time >= 3600000L

    fun getFullScreenAds(): HashMap<String,InterstitialAd>{
        return fullScreenAds
    }

    fun getInterstitialAds(): HashMap<String,InterstitialAd>{
        return interstitialAds
    }

    fun getRefreshTimer(): CountDownTimer? {
        return refreshTimer
    }

    /**
     * Builds the request body from the app id, the device id and two fixed fields, then sends it
     * with the stored token.
     */
    fun requestAds() {
        val params: MutableMap<String, Any> = HashMap()
            params["applyKey"] = VpnConfig.appId
            params["triggerId"] = DeviceUtils.getUserDeviceId()
            params["pallet"] = 0
            params["acknowledge"] = "acknowledge"

        // If ApiManager or its service is null, nothing is sent, and no refresh gets scheduled
        // either, so the refresh loop stops.
        val call = ApiManager.getInstance()?.service?.fetchAdvertisingList(SpUtils.getInstance().getString("COMMON_DATA", "token", ""), params)
        call?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(data: String) {
                parseAdResponse(data)
                scheduleRefresh()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                super.onFailure(call, t)
                // Success schedules the one-hour refresh and failure a 3 s retry. While no means
                // are loaded, scheduleRefresh retries after 3 s either way.
                scheduleRefresh(3000)
            }
        })
    }

    /**
     * A response with no means, or one that fails to parse, changes nothing, so the previous means
     * and poster ids stay in use.
     */
    fun parseAdResponse(result: String) {
        val response = JsonUtils.fromJson(result, AdvEntity::class.java)
        if (response?.means?.isNotEmpty() == true) {
            adMeans.clear()
            adMeans.addAll(response.means)
            // If several means share a place, the last one sets that place's poster id. Places
            // other than 1, 3, 4 and 6 stay in adMeans without an id.
            adMeans.forEach {
                when(it.place){
                    3 -> bannerPosterId = it.posterId
                    4 -> fullScreenPosterId = it.posterId
                    1 -> splashPosterId = it.posterId
                    6 -> interstitialPosterId = it.posterId
                }
            }
        }
    }

    fun getNativeAdObjects():HashMap<String,NativeAd>{
        return nativeAdObjects
    }

    fun getNativeBannerAds():HashMap<String,NativeAdHolder>{
        return nativeBannerAds
    }

    /**
     * Limits fall back to 100 when the session or its information is null.
     */
    fun isQuotaExceeded(): Boolean {
        val dailyClicks = SessionManager.getInstance()?.information?.userQuotidianExtremeSlapDigit ?: 100
        val dailyViews = SessionManager.getInstance()?.information?.userQuotidianTopAdsDisplayFigure ?: 100
        var totalShowNum = 0
        var totalClickNum = 0
        // Sums the shows and clicks over every position in adPositions; positions whose stored
        // string does not parse to an entity are skipped. For example, with a view limit of 100,
        // 60 shows at position 3 plus 40 at position 4 make 100, and 100 <= 100 returns true.
        adPositions.forEach {
            val shows = JsonUtils.fromJson(getCachedAd(it), AdShowEntity::class.java)
            shows?.let { shows ->
                totalShowNum += shows.showNum
                totalClickNum += shows.clickNum
            }
        }
        return dailyViews <= totalShowNum || dailyClicks <= totalClickNum
    }

    /**
     * Compares one position's counts with every means for that place and returns true on the first
     * one reached. For example, a maxPressNum of 2 with clickNum 2 returns true. A place with no
     * means returns false.
     */
    fun isAdLimitReached(data: AdShowEntity, adPosition: Int): Boolean {
        adMeans.forEach {
            if (it.place == adPosition) {
                val totalViews = it.totalCount
                val clickLimit = it.maxPressNum
                if (data.clickNum >= clickLimit || data.showNum >= totalViews) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Writes to the same store and key that getCachedAd and getCachedAdString read.
     */
    fun saveCachedAd(adString: String, adPosition: Int) {
        SpUtils.getInstance().putString("CACHE_AD", DateUtils.getCurrentDate()+"-"+adPosition, adString)
    }

    fun findMeansByPlace(adPosition: Int): AdvEntity.MeansDTO? {
        // Iterates a snapshot of adMeans and returns the first means for the place, or null if no
        // means has it.
        adMeans.toList().forEach { action ->
            if (action.place == adPosition) {
                return action
            }
        }
        return null
    }

    /**
     * Starts a timer that calls requestAds when it ends, so each success or failure schedules the
     * next request; the 1 s ticks do nothing.
     */
    fun scheduleRefresh(duration: Long = 3600000L) {
        // While no means are loaded, the next request comes after 3 s instead of an hour.
        if (adMeans.isEmpty() && duration > 3000L) {
            // 3000 is not greater than 3000, so this nested call goes on to start the timer
            // instead of recursing again.
            scheduleRefresh(3000L)
            return
        }
        refreshTimer?.cancel()
        refreshTimer = object : CountDownTimer(duration, 1000) {
            override fun onTick(millisUntilFinished: Long) { }
            override fun onFinish() {
                requestAds()
            }
        }.start()
    }

    fun cacheAd(adString: String, adPosition: Int) {
        SpUtils.getInstance().putString("CACHE_AD", DateUtils.getCurrentDate()+"-"+adPosition, adString)
    }

    fun getCachedAdString(adPosition: Int): String {
        return SpUtils.getInstance().getString("CACHE_AD", DateUtils.getCurrentDate()+"-"+adPosition, "")
    }

    /**
     * Inflates the layout without attaching it; if binding fails, the container is left untouched.
     */
    fun renderNativeAd(nativeAd: NativeAd, context: Context, view: FrameLayout, adPosition: Int, showMedia: Boolean){
        val binding: NativeAdBinding? = DataBindingUtil.bind(LayoutInflater.from(context).inflate(R.layout.ad_native_layout, view, false))
        binding?.let {
            val adView: NativeAdView = binding.adView
            // Only when showMedia is true is the media view shown and registered with the ad view.
            if (showMedia) {
                binding.adMedia.visibility = View.VISIBLE
                adView.mediaView = binding.adMedia
            } else {
                binding.adMedia.visibility = View.GONE
            }

            findMeansByPlace(adPosition)?.apply {
                // Values 0, 1 and 2 pick the button background and text colour; any other value,
                // or no means for the place, keeps the layout's defaults.
                if(advButtionCondition == 0){
                    binding.adClick.setBackgroundResource(R.drawable.bg_ad_install_t)
                    binding.adClick.setTextColor(Color.TRANSPARENT)
                }else if(advButtionCondition == 1){
                    binding.adClick.setBackgroundResource(R.drawable.bg_ad_install_w)
                    binding.adClick.setTextColor(Color.WHITE)
                }else if(advButtionCondition == 2){
                    binding.adClick.setBackgroundResource(R.drawable.bg_ad_install)
                    binding.adClick.setTextColor(Color.WHITE)
                }
            }

            // Registers the asset views with the NativeAdView before the ad is assigned below.
            adView.headlineView = binding.adTitle
            adView.iconView = binding.adIcon
            adView.bodyView = binding.adContent
            adView.callToActionView = binding.adClick
            val vc: VideoController?
            binding.adTitle.text = nativeAd.headline
            val mediaContent: MediaContent? = nativeAd.mediaContent
            if (mediaContent != null) {
                binding.adMedia.setMediaContent(mediaContent)
            }
            // INVISIBLE keeps the space of a missing body, call to action or icon, so the layout
            // does not shift.
            if (nativeAd.body == null) {
                binding.adContent.visibility = View.INVISIBLE
            } else {
                binding.adContent.visibility = View.VISIBLE
                binding.adContent.text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                binding.adClick.visibility = View.INVISIBLE
            } else {
                binding.adClick.visibility = View.VISIBLE
            }
            val icon: NativeAd.Image? = nativeAd.icon
            if (icon == null) {
                binding.adIcon.visibility = View.INVISIBLE
            } else {
                binding.adIcon.visibility = View.VISIBLE
                // The icon comes from its drawable if present, else Glide loads its uri; with
                // neither, the icon is hidden.
                if (icon.drawable != null) {
                    binding.adIcon.setImageDrawable(
                        icon.drawable
                    )
                } else if (icon.uri != null) {
                    Glide.with(binding.adIcon)
                        .load(icon.uri).into(binding.adIcon)
                } else {
                    binding.adIcon.visibility = View.INVISIBLE
                }
            }
            // Binds the ad to the view after the asset views are set, so those views belong to the
            // ad.
            adView.nativeAd  = nativeAd
            vc = mediaContent?.videoController
            if (mediaContent != null && vc != null && mediaContent.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(object : VideoController.VideoLifecycleCallbacks() {
                    override fun onVideoEnd() {
                    }

                    override fun onVideoStart() {
                    }
                })
            }
            // Swaps out whatever the container showed before, so it holds only this ad.
            view.removeAllViews()
            view.addView(binding.root)
        }
    }

    companion object {
        @Volatile
        private var instance: AdCacheManager? = null
        fun getInstance(): AdCacheManager? {
            if(instance == null) {
                synchronized(AdCacheManager::class.java) {
                    if (instance == null) {
                        instance = AdCacheManager()
                    }
                }
            }
            return instance
        }
    }
}
