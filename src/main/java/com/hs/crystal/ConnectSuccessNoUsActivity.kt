/*
 * Shows a summary screen after a VPN connection and hands a result back to the screen that opened
 * it. onCreate fills the labels from VpnSessionState.defaultServer and device info, subscribes
 * timeListener to SessionManager ticks so the duration label keeps updating, posts a
 * connect_status journal entry and requests a native ad for slot 4. The result is 1011 for Back or
 * the back button, or 100 with server JSON when bgSuggestLink is tapped. onDestroy undoes the two
 * things onCreate holds on to: it removes the listener and destroys whatever native ad was stored.
 */
package com.hs.crystal

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.utils.JsonUtils
import java.util.Locale
import ad.manager.AdCacheManager
import ad.manager.AdManager
import zallador.ActivityLauncher
import zallador.DateUtils
import zallador.DeviceUtils
import zallador.SessionManager
import zallador.SpUtils
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import com.google.android.gms.ads.nativead.NativeAd
import app.binding.HomeContentBinding

class ConnectSuccessNoUsActivity : BaseActivity(){
    private var binding: HomeContentBinding? = null
    private var selectedServer: VPNListingEntity.DataDTO?=null
private var nativeAd: NativeAd? = null

    /**
     * Kept in a field so that the exact instance given to addListener can be passed to
     * removeListener in onDestroy. Each tick writes through the nullable binding.
     */
    private val timeListener: SessionManager.SessionListener =object : SessionManager.SessionListener{
        override fun onTick(time: Long) {
            binding?.durationName?.text = DateUtils.formatDuration(time)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connect_success_no_us)
        binding?.back?.setOnClickListener {
            // 1011 with no data marks a plain close. The bgSuggestLink path below returns 100 with the
            // server JSON instead.
            setResult(1011,null)
            finish()
        }
        binding?.bgSuggestLink?.setOnClickListener{
            // This serializes VpnSessionState.selectedServer, not the defaultServer shown on this
            // screen. The caller must read the extra under the key spelled "selcetServer".
            val selectedServerJson = JsonUtils.toJsonSimple(VpnSessionState.selectedServer)
            val intent = Intent()
            intent.putExtra("selcetServer", selectedServerJson)
            intent.putExtra("showDialog", true)
            setResult(100,intent)
            finish()
        }
        binding?.currentTime?.text= DateUtils.getFormattedDate()
        selectedServer = VpnSessionState.defaultServer
        binding?.serverName?.text= selectedServer?.appellationNames?.en
        binding?.ipName?.text=selectedServer?.packingIp
        // The flag is looked up by simplicityDesignation. A null server or a code missing from
        // countryFlags falls back to icon_united_states.
        binding?.vpnMaps?.setImageResource(VpnConfig.countryFlags[selectedServer?.simplicityDesignation] ?: R.mipmap.icon_united_states)

        // This pairs with removeListener in onDestroy. Without it, the anonymous listener, which
        // refers to this activity's binding, would stay registered after the screen closes.
        SessionManager.getInstance()?.addListener(timeListener)
        binding?.timeName?.text= DateUtils.getCurrentTime()
        binding?.securityName?.text= "High"
        // A null model shows as an empty label.
        binding?.deviceName?.text=
            DeviceUtils.getModel()?:""

        reportConnectStatus()
        // Slot 4 is used both for showing and, on failure, for caching. Loading reveals adLayout
        // and renders into it. setNativeShown(false) and a click both hide the layout again.
        AdManager.instance?.showNativeAd(this, 4,true,object :
            AdManager.NativeCallback{
            override fun onNativeLoaded(nativeAd: NativeAd) {
                binding?.adLayout?.visibility = View.VISIBLE
                // Stored only so that onDestroy can destroy it. A later load replaces the
                // reference.
                this@ConnectSuccessNoUsActivity.nativeAd=nativeAd
                binding?.adLayout?.let {
                    AdCacheManager.getInstance()?.renderNativeAd(
                        nativeAd, this@ConnectSuccessNoUsActivity,it,4,true

                    )
                }
            }

            override fun setNativeShown(isShown: Boolean) {
                if(!isShown){
                    binding?.adLayout?.visibility = View.GONE
                }
            }

            override fun isHostDestroyed(): Boolean {
                // Tells AdManager whether this activity is already destroyed.
                return ActivityLauncher.isActivityDestroyed(this@ConnectSuccessNoUsActivity)
            }

            override fun onNativeFailed() {
                // On failure the ad is only cached for slot 4, with an empty callback. Nothing is
                // shown on this screen.
                AdManager.instance?.cacheAds(this@ConnectSuccessNoUsActivity,4, true,object : AdManager.CacheCallback{

                })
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
        // The down event of Back closes with 1011. Other keys and actions go to the default
        // handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            setResult(1011,null)
            finish()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Builds a form map and posts it as a user journal entry, using the token stored under
     * COMMON_DATA/token, or an empty string if there is none. Missing server IDs are sent as 0L
     * and a missing Android ID as an empty string. The response is ignored.
     */
    private fun reportConnectStatus() {
        val formMap = HashMap<String, Any>()

        // 基本身份信息
        formMap.put("affairName", "connect_status")
        formMap.put("mobilephoneNum", VpnConfig.appId)
        formMap.put("apparatusId", DeviceUtils.getUserDeviceId())
        formMap.put("andUid", DeviceUtils.getAndroidId() ?: "")

        // 套餐和硬件信息
        formMap.put("packingId", VpnSessionState.defaultServer?.id ?: 0L)
        formMap.put("hardwareId", VpnSessionState.ipServer?.virtualMachineId ?: 0L)

        // 连接状态信息
        formMap.put("connectStatus", 1)// 连接成功
        // The default locale's country is upper-cased, for example en_GB gives "GB". A locale
        // without a country gives an empty string.
        formMap.put("zone", Locale.getDefault().country.uppercase())
        formMap.put("editionCall", DeviceUtils.getAppVersion())
        formMap.put("loseCause", "usere_success")

        // 调用接口
        ApiManager.getInstance()?.service?.postUserJournal(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
            formMap
        )?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(data: String) {

            }
        })
    }
}
