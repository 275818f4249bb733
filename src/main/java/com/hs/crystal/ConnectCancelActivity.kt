/*
 * Shows a summary screen for the current VPN server and sends one connect-status event to the
 * server each time the activity is created. onCreate fills the layout from VpnSessionState and
 * intent extras, wires the click handlers, calls reportConnectStatus, and requests a native ad for
 * slot 4. The ad callback shows or hides adLayout and keeps the loaded ad so onDestroy can release
 * it. connectState is the only state the two feedback buttons change.
 */
package com.hs.crystal

import ad.manager.AdCacheManager
import ad.manager.AdManager
import com.google.android.gms.ads.nativead.NativeAd
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import app.binding.ConnectCancelBinding
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.VPNListingEntity
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import zallador.ActivityLauncher
import zallador.DateUtils
import zallador.DeviceUtils
import zallador.SpUtils
import java.util.Locale

class ConnectCancelActivity : BaseActivity() {

    private var binding: ConnectCancelBinding? = null
    /**
     * Holds -1 until a feedback button is pressed, then 0 for bgCool or 1 for bgNotGood. The
     * layout receives this activity through binding.activity, so it can read this field.
     */
    val connectState = ObservableField(-1)
    private var selectedPacking: VPNListingEntity.DataDTO? = null
    /**
     * Set only in onNativeLoaded. It is kept so onDestroy can release the ad.
     */
    private var nativeAd: NativeAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connect_cancel)
        binding?.activity = this
        binding?.back?.setOnClickListener { onBackClick(it) }

        binding?.currentTime?.text = DateUtils.getFormattedDate()

        // If the caller passes no serverTime extra, the duration shows this fixed default.
        val serverTime = intent.getStringExtra("serverTime") ?: "00:00:01"

        selectedPacking = VpnSessionState.defaultServer
        binding?.serverName?.text = selectedPacking?.appellationNames?.en
        binding?.ipName?.text = selectedPacking?.packingIp
        binding?.durationName?.text = serverTime

        // Uses the server's simplicityDesignation to look up a flag. If no entry is found,
        // including when no default server is set, it uses the United States icon.
        val flag = VpnConfig.countryFlags[selectedPacking?.simplicityDesignation] ?: R.mipmap.icon_united_states
        binding?.vpnMaps?.setImageResource(flag)

        binding?.timeName?.text = DateUtils.getCurrentTime()
        binding?.securityName?.text = "High"
        binding?.deviceName?.text = DeviceUtils.getModel() ?: ""

        binding?.bgCool?.setOnClickListener { onPrimaryClick(it) }
        binding?.bgNotGood?.setOnClickListener { onSecondaryClick(it) }


        // Runs on every onCreate, so recreating the activity, for example on rotation, sends the
        // event again.
        reportConnectStatus()
        AdManager.instance?.showNativeAd(this, 4, false, object : AdManager.NativeCallback {
            override fun isHostDestroyed(): Boolean {
                return ActivityLauncher.isActivityDestroyed(this@ConnectCancelActivity)

            }

            // A failure does not retry the display. It only asks AdManager to cache slot 4 ads,
            // using an empty callback.
            override fun onNativeFailed() {

                AdManager.instance
                    ?.cacheAds(this@ConnectCancelActivity, 4, false, object : AdManager.CacheCallback {})
            }

            override fun onNativeLoaded(nativeAd: NativeAd) {
                binding?.adLayout?.visibility = View.VISIBLE
                this@ConnectCancelActivity.nativeAd = nativeAd
                binding?.adLayout?.let { rootFrame ->
                    AdCacheManager.getInstance()?.renderNativeAd(
                        nativeAd,
                        this@ConnectCancelActivity,
                        rootFrame,
                        4,
                        true
                    )
                }
            }

            // This callback only hides adLayout. The layout is made visible only in
            // onNativeLoaded.
            override fun setNativeShown(isShow: Boolean) {
                if (!isShow) {
                    binding?.adLayout?.visibility = View.GONE
                }
            }

            override fun onNativeClicked() {
                binding?.adLayout?.visibility = View.GONE

            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        nativeAd?.destroy()


    }

    private fun onBackClick(v: View) {
        finish()
    }

    fun onPrimaryClick(v: View) {
        connectState.set(0)
    }

    fun onSecondaryClick(v: View) {
        connectState.set(1)
    }

    // Reports the connect status event to the server
    fun reportConnectStatus() {
        // Any missing device or server value is sent as an empty string or 0L, so the request is
        // always built.
        val params: MutableMap<String, Any> = HashMap()
        params["affairName"] = "connect_status"
        params["mobilephoneNum"] = VpnConfig.appId
        params["apparatusId"] = DeviceUtils.getUserDeviceId()
        params["andUid"] = DeviceUtils.getAndroidId() ?: ""
        params["packingId"] = VpnSessionState.defaultServer?.id ?: 0L
        params["hardwareId"] = VpnSessionState.ipServer?.virtualMachineId ?: 0L
        params["connectStatus"] = 4
        params["zone"] = Locale.getDefault().country.uppercase()
        params["editionCall"] = DeviceUtils.getAppVersion()
        params["loseCause"] = "usere_dis"

        // The token comes from the COMMON_DATA preferences and is empty if none is stored. The
        // success result is ignored.
        ApiManager.getInstance()?.service?.postUserJournal(
            SpUtils.getInstance()
                .getString("COMMON_DATA", "token", ""),
            params
        )?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) {

            }
        })
    }
}
