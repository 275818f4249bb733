/*
 * Shows a summary screen after a VPN connection. onCreate fills the layout from the current
 * default server and device, posts a connect-status journal entry, subscribes to session ticks for
 * the elapsed-time label, and requests a native ad for slot 4. The back button and the hardware
 * back key both go through handleBack, which drops rapid presses and then runs the slot 121
 * interstitial flow. Registering the session listener in onCreate and removing it in onDestroy
 * must stay paired; onDestroy also destroys the stored native ad.
 */
package com.hs.crystal

import com.google.android.gms.ads.interstitial.InterstitialAd
import ad.manager.AdCacheManager
import ad.manager.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import app.binding.VpnStatusBaseBinding
import zallador.ActivityLauncher
import zallador.ClickThrottle
import zallador.DateUtils
import zallador.DeviceUtils
import zallador.Logger
import zallador.SessionManager
import zallador.SpUtils
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import com.google.android.gms.ads.AdActivity
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.VPNListingEntity
import java.util.HashMap
import java.util.Locale

class ConnectSuccessActivity : BaseActivity() {
    private var binding: VpnStatusBaseBinding? = null
    /**
     * Read once from VpnSessionState.defaultServer in onCreate, so later changes to the default
     * server don't update the labels.
     */
    private var vpnListing: VPNListingEntity.DataDTO? = null

    private var nativeAd: NativeAd? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connect_success)

        binding?.back?.setOnClickListener { this.handleBack() }

        binding?.currentTime?.text = DateUtils.getFormattedDate()
        vpnListing = VpnSessionState.defaultServer
        binding?.serverName?.text = vpnListing?.appellationNames?.en
        binding?.ipName?.text = vpnListing?.packingIp
        // When the flag lookup yields null, the United States flag is shown instead.
        val resId = VpnConfig.countryFlags.get(vpnListing?.simplicityDesignation) ?: R.mipmap.icon_united_states
        binding?.vpnMaps?.setImageResource(resId)

        reportConnectStatus()
        // timeListener is a property initializer, so it already exists here even though it is
        // declared further down.
        SessionManager.getInstance()?.addListener(timeListener)

        binding?.timeName?.text = DateUtils.getCurrentTime()
        binding?.securityName?.text = "High"

        binding?.deviceName?.text = DeviceUtils.getModel() ?: ""

        AdManager.instance?.showNativeAd(
            this, 4, true,
            object : AdManager.NativeCallback {
                override fun onNativeLoaded(nativeAd: NativeAd) {
                    binding?.adLayout?.visibility = View.VISIBLE
                    // Stored so onDestroy can release the ad.
                    this@ConnectSuccessActivity.nativeAd = nativeAd
                    val container = binding?.adLayout
                    if (container != null) {
                        AdCacheManager.getInstance()
                            ?.renderNativeAd(nativeAd, this@ConnectSuccessActivity, container, 4, true)
                    }
                }

                override fun setNativeShown(isShow: Boolean) {
                    if (!isShow) {
                        binding?.adLayout?.visibility = View.GONE
                    }
                }

                override fun isHostDestroyed(): Boolean {
                    return ActivityLauncher.isActivityDestroyed(this@ConnectSuccessActivity)
                }

                override fun onNativeFailed() {
                    // After a failed load, slot 4 is only cached for a later screen, and the ad
                    // container keeps whatever visibility it already had.
                    AdManager.instance
                        ?.cacheAds(this@ConnectSuccessActivity, 4, true, object : AdManager.CacheCallback  {})
                }

                override fun onNativeClicked() {
                    binding?.adLayout?.visibility = View.GONE
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        SessionManager.getInstance()?.removeListener(timeListener)
        nativeAd?.destroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back's down event is consumed and routed to the exit flow; the system's default handling
        // runs for other keys and non-down events.
        if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_DOWN) {
            this.handleBack()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    fun handleBack() {
        // The throttle is keyed on the back view for both entry paths, so a key press right after
        // a tap counts as the same rapid click.
        if (!ClickThrottle.isRapidClick(binding?.back)) {
            this.showExitAd()
        }
    }

    fun reportConnectStatus() {
        // Journal payload; a missing server or machine id is sent as 0L and a missing Android id
        // as an empty string.
        val map = HashMap<String, Any?>()
        map.put("affairName", "connect_status")
        map.put("mobilephoneNum", VpnConfig.appId)
        map.put("apparatusId", DeviceUtils.getUserDeviceId())
        map.put("andUid", DeviceUtils.getAndroidId() ?: "")

        map.put("packingId", VpnSessionState.defaultServer?.id ?: 0L)
        map.put("hardwareId", VpnSessionState.ipServer?.virtualMachineId ?: 0L)

        map.put("connectStatus", 1)
        // The default locale's country in upper case; for example, en_US gives "US".
        map.put("zone", Locale.getDefault().country.uppercase(Locale.getDefault()))
        map.put("editionCall", DeviceUtils.getAppVersion())
        map.put("loseCause", "usere_success")

        // The token comes from the "COMMON_DATA" preferences and is empty when absent; the
        // response body is ignored on success.
        val call = ApiManager.getInstance()?.service
            ?.postUserJournal(
                SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
                map
            )
        call?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) {}
        })
    }

    private val timeListener = object : SessionManager.SessionListener {
        override fun onTick(time: Long) {
            // Runs for each session tick and formats the elapsed time; binding is nullable, so a
            // tick with no binding does nothing.
            binding?.durationName?.text = DateUtils.formatDuration(time)
        }
    }

    fun showExitAd() {
        AdManager.instance
            ?.showInterstitialAd(this, 121, true, object : AdManager.InterstitialCallback  {
                override fun onAdNotShown() {
                    // In this path only the interstitial is cached and finish is never called, so
                    // the screen stays open.
                    AdManager.instance
                        ?.cacheInterstitial(this@ConnectSuccessActivity, 121, true, null)
                }

                override fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean) {
                    // finish is posted on the back view's handler one second later, whether or not
                    // the ad is then shown.
                    binding?.back?.postDelayed(
                        Runnable { finish() },
                        1000
                    )

                    // The ad is shown only when the manager reports isShow and supplies a non-null
                    // ad.
                    if (isShow && interstitialAd != null) {
                        AdManager.instance?.showFullScreenAd(this@ConnectSuccessActivity, interstitialAd, true)
                    }
                }

                override fun onAdClicked() {
                    // An ad click logs the event and then starts AdActivity through
                    // ActivityLauncher.
                    Logger.log("onClick")
                    ActivityLauncher.launch(
                        AdActivity::class.java
                    )
                }
            })
    }
}
