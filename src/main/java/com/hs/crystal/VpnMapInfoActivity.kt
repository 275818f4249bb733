/*
 * Shows where the current VPN server is located. onCreate sets up a map WebView that ignores
 * touches and a two-column info grid filled with placeholder rows. It then requests geo info for
 * VpnSessionState.defaultServer, and on success fills the grid and points the WebView at a map
 * built from the returned coordinates. The refresh button repeats the request for the same stored
 * server. The back button and the hardware back key both go through handleExit, which uses
 * VpnConfig.exitCount to decide whether to try an interstitial before finishing; that count lives
 * outside this activity and persists from one visit to the next.
 */
package com.hs.crystal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.webkit.WebSettings
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.gms.ads.AdActivity
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.MapsIPInfoEntity
import com.hs.crystal.entity.MapsInfoEntity
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.utils.JsonUtils
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import adapters.MapInfoAdapter
import decoration.GridSpacingDecoration
import zallador.ActivityLauncher
import zallador.ClickThrottle
import zallador.DeviceUtils
import zallador.Logger
import zallador.SessionManager
import zallador.SpUtils
import app.binding.WebPageBinding
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import ad.manager.AdManager
import com.google.android.gms.ads.interstitial.InterstitialAd
import retrofit2.Call

class VpnMapInfoActivity : BaseActivity() {

    /**
     * Null until setContentView runs, so every view access below uses safe calls.
     */
    private var binding: WebPageBinding? = null
    private var adapter: MapInfoAdapter? = null
    /**
     * The server whose location is shown. It is set only in onCreate; while it is null, refresh
     * does nothing.
     */
    private var vpnData: VPNListingEntity.DataDTO? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vpn_map_info)

        binding?.back?.setOnClickListener { view ->
            handleExit()
        }

        binding?.refresh?.setOnClickListener { view ->
            vpnData?.let { fetchMapInfo(it) }
        }
        setupWebView()
        initInfoList()
        // Assigned after the WebView and the list exist, so a response has an adapter and a
        // WebView to fill.
        vpnData = VpnSessionState.defaultServer
        vpnData?.let { fetchMapInfo(it) }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back's down event goes through handleExit and is consumed. Other keys and actions fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            handleExit()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun handleExit() {
        // The throttle is keyed on the back view even when the hardware key triggers this, so
        // rapid repeated exits are ignored and leave the count unchanged.
        if (ClickThrottle.isRapidClick(binding?.back)) return

        // Every second exit may show an interstitial before finishing
        var count = VpnConfig.exitCount + 1
        Logger.log("maps count=$count")

        // A stored value of 1 gives count 2: the ad branch runs and 0 is stored. A stored 0 gives
        // count 1: the screen just finishes and 1 is stored.
        when (count) {
            2 -> {
                // The ad path runs only when the connection status is not LEVEL_START and no
                // AdActivity is already open; otherwise the screen finishes at once. The count is
                // reset to 0 on both paths.
                if (VpnConfig.connectionStatus != ConnectionStatus.LEVEL_START && !ActivityLauncher.isActivityOpen(
                        AdActivity::class.java
                    )
                ) {
                    showAdThenExit()

                } else {
                    finish()
                }
                count = 0
            }

            else -> {
                finish()
            }
        }
        // finish() does not end this method, so the new count is still written after either
        // branch.
        VpnConfig.exitCount = count
    }


    /**
     * Builds five rows in the same order as the placeholders from initInfoList, so each label
     * replaces its "--" entry. Security Level reflects the VPN state when the response arrives,
     * not when the request was sent.
     */
    private fun showMapInfo(mapIpInfo: MapsIPInfoEntity.RecordDTO) {
        val items = mutableListOf<MapsInfoEntity>()
        items.add(MapsInfoEntity("City", mapIpInfo.abadCity))
        items.add(MapsInfoEntity("IP Address", mapIpInfo.addrIp))
        items.add(MapsInfoEntity("Country", mapIpInfo.country))
        items.add(MapsInfoEntity("Your Device", DeviceUtils.getModel()))
        items.add(MapsInfoEntity("Security Level", if (VpnStatus.isVPNActive()) "High" else "Normal"))
        binding?.title?.setText(mapIpInfo.addrIp)
        adapter?.setItems(items)
        // height and rightSides fill the two coordinate slots after "@", with a fixed zoom of 11z;
        // for example, 35.6 and 139.7 give ".../maps/@35.6,139.7,11z".
        binding?.webMaps?.loadUrl("https://www.google.com/maps/@${mapIpInfo.height},${mapIpInfo.rightSides},11z")
    }

    private fun fetchMapInfo(vpnEntity: VPNListingEntity.DataDTO) {
        // Both callbacks dismiss this loading indicator.
        showLoading()
        var ip = ""
        val sessionManager = SessionManager.getInstance()
        // The server IP is sent only when VpnStatus.isVPNActive() is true and localAssignee is not 1. A
        // null session or information counts as 1, so ip stays empty.
        if (VpnStatus.isVPNActive() && (sessionManager?.information?.localAssignee
                ?: 1) != 1
        ) {
            ip = vpnEntity.packingIp
        }
        val params = hashMapOf<String, Any>()
        params["ipAddress"] = ip
        params["mobilephoneNum"] = VpnConfig.appId
        params["learningForm"] = "learningForm"
        params["polishUp"] = "polishUp"
        // If the manager or its service is null, no call is made and dismissLoading is never
        // reached.
        val service = ApiManager.getInstance()?.service
        val token =
            SpUtils.getInstance().getString("COMMON_DATA", "token", "")
        val call = service?.fetchGeoConfig(token, params)
        call?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) {
                dismissLoading()
                // If parsing yields null, the grid and map keep whatever they showed before,
                // either placeholders or an earlier result.
                val ipInfoEntity = JsonUtils.fromJson(result, MapsIPInfoEntity::class.java) ?: return
                showMapInfo(ipInfoEntity.record)
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // On failure, the current rows and map stay as they are.
                dismissLoading()
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupWebView() {
        // The map needs JavaScript; zoom support is enabled here, but touches are blocked below.
        val settings: WebSettings? = binding?.webMaps?.getSettings()
        settings?.setJavaScriptEnabled(true)
        settings?.setUseWideViewPort(false)
        settings?.setLoadsImagesAutomatically(true)
        settings?.setNeedInitialFocus(true)
        settings?.setBuiltInZoomControls(true)
        settings?.setSupportZoom(true)
        // Consume all touches so the map cannot be moved
        binding?.webMaps?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return true
            }
        })
    }


    private fun initInfoList() {
        // The span count of 2 matches the 2 passed to the spacing decoration.
        binding?.vpnInfoList?.layoutManager = GridLayoutManager(this, 2)
        binding?.vpnInfoList?.addItemDecoration(
            GridSpacingDecoration(
                this,
                2,
                20,
                15,
                true
            )
        )
        adapter = MapInfoAdapter(this)
        binding?.vpnInfoList?.adapter = adapter
        // Placeholder rows shown until the first successful response replaces them.
        val items = mutableListOf<MapsInfoEntity>()
        items.add(MapsInfoEntity("City", "--"))
        items.add(MapsInfoEntity("IP Address", "--"))
        items.add(MapsInfoEntity("Country", "--"))
        items.add(MapsInfoEntity("Your Device", "--"))
        items.add(MapsInfoEntity("Security Level", "--"))
        adapter?.setItems(items)

    }


    private fun showAdThenExit() {
        // Only onAdReady finishes the screen. If onAdNotShown is called instead, the activity
        // stays open and the next exit press decides again.
        AdManager.instance
            ?.showInterstitialAd(this, 5, VpnStatus.isVPNActive(), object : AdManager.InterstitialCallback {
                // Caches an interstitial with the same 5 and isVPNActive() arguments as the show call.
                override fun onAdNotShown() {
                    AdManager.instance
                        ?.cacheInterstitial(this@VpnMapInfoActivity, 5, VpnStatus.isVPNActive(), null)
                }

                override fun onAdClicked() {
                    // After an ad click, AdActivity is closed.
                    ActivityLauncher.finishActivity(AdActivity::class.java)
                }

                override fun onAdReady(ad: InterstitialAd?, shown: Boolean) {
                    // Finish is posted 1000 ms ahead whether or not the ad is shown, and only when
                    // back exists to post on.
                    binding?.back?.postDelayed({
                        finish()
                    }, 1000)
                    // The full-screen ad is shown only when shown is true and ad is not null; the
                    // delayed finish was already posted either way.
                    if (shown && ad != null) {
                        AdManager.instance
                            ?.showFullScreenAd(this@VpnMapInfoActivity, ad, VpnStatus.isVPNActive())
                    }
                }
            })
    }

}
