/*
 * Shows the list of VPN servers, lets the user pick one and hands the choice back to the calling
 * screen as an activity result. onCreate binds to OpenVPNService, builds the adapter and fills it
 * from the cached list JSON in VpnSessionState, requests the list only when that cache is empty,
 * and then runs the app-config request followed by the ad-list request. A pick returns result code
 * 100 with the server as JSON; while the VPN is active, the pick first goes through the
 * interstitial flow. Leaving the screen returns 1011, and a counter kept in VpnConfig.exitCount
 * lets every second exit try an interstitial first.
 */
package com.hs.crystal

import ad.manager.AdCacheManager
import ad.manager.AdManager
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListBinding
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import com.google.android.gms.ads.AdActivity
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.AppConfigurationEntity
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.utils.JsonUtils
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import java.util.Locale
import zallador.ActivityLauncher
import zallador.ClickThrottle
import zallador.DeviceUtils
import zallador.Logger
import zallador.SessionManager
import zallador.SpUtils
import adapter.ServerListAdapter
import com.google.android.gms.ads.interstitial.InterstitialAd
import retrofit2.Call

class ChooseServerActivity : BaseActivity() {
    /**
     * Set when the binder arrives in serviceConnection and cleared on disconnection, so it is null
     * until the service has connected.
     */
    private var vpnService: IOpenVPNServiceInternal? = null
    private var binding: ListBinding? = null
    private var serverAdapter: ServerListAdapter? = null
    /**
     * Holds the list shown by the adapter, rebuilt by applyServerList with the selected server
     * moved to index 0.
     */
    private var servers: MutableList<VPNListingEntity.DataDTO> = ArrayList()
    /**
     * Designation of the server treated as current; used for ordering in applyServerList and
     * passed to the adapter for highlighting.
     */
    private var selectedDesignation: String = ""

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
          override fun onServiceConnected(className: ComponentName, service: IBinder) {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            vpnService = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_choose_server)

        val selected = VpnSessionState.defaultServer
        // With no default server in VpnSessionState, "us" is treated as selected.
        selectedDesignation = selected?.simplicityDesignation ?: "us"
        binding?.back?.setOnClickListener { handleBackAction() }
        val serviceIntent = Intent(this, OpenVPNService::class.java)
        serviceIntent.action = OpenVPNService.START_SERVICE
        bindService(serviceIntent, serviceConnection, BIND_AUTO_CREATE)
        // setupServerList must run before fetchServerList so serverAdapter exists when the network
        // callback calls applyServerList; otherwise setItems is skipped through the null-safe
        // call. selectedDesignation is set above for the same reason.
        setupServerList()
        fetchServerList()
        initAppConfig()
    }

    override fun onDestroy() {
        super.onDestroy()
        // onCreate always binds, so the connection is released even if no binder ever arrived.
        unbindService(serviceConnection)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A press of Back is consumed and routed to handleBackAction.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN) {
            handleBackAction()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * If parsing yields null, the method returns and the shown list stays as it was. For example,
     * data [jp, us, de] with selectedDesignation "us" becomes [us, jp, de]; with no match the
     * order is kept.
     */
    private fun applyServerList(str: String, isInit: Boolean = false) {
        val listing: VPNListingEntity = JsonUtils.fromJson(str, VPNListingEntity::class.java) ?: return
        if (!servers.isEmpty()) {
            servers.clear()
        }
        servers.addAll(listing.data)
        // Move the currently selected server to the top of the list
        var selectedServer: VPNListingEntity.DataDTO? = null
        for (server in servers) {
            if (TextUtils.equals(selectedDesignation, server.simplicityDesignation)) {
                // Removing while iterating is only sound because the loop breaks at once;
                // continuing would make the iterator throw ConcurrentModificationException. Only
                // the first match is moved.
                servers.remove(server)
                selectedServer = server
                break
            }
        }
        if (selectedServer != null) {
            servers.add(0, selectedServer)
        }
        // Only the network path passes isInit. It sets the "us" entry as both selected and
        // default, whatever selectedDesignation is, but it does not re-sort the list.
        if (isInit && listing.data.isNotEmpty()) {
            val us =
                listing.data.firstOrNull { TextUtils.equals("us", it.simplicityDesignation) }
            if (us != null) {
                VpnSessionState.selectedServer = us
                VpnSessionState.defaultServer = us
            }
        }
        serverAdapter?.setItems(servers)
    }

    /**
     * Sends the device and app identifiers with the stored token and passes a successful body to
     * AdCacheManager; no failure handling is overridden here. No request is made when ApiManager
     * or its service is null.
     */
    private fun fetchAdList() {
        val params = HashMap<String, Any?>()
        params["applyKey"] = VpnConfig.appId
        params["triggerId"] = DeviceUtils.getUserDeviceId()
        params["pallet"] = 0
        params["acknowledge"] = "acknowledge"

        ApiManager.getInstance()?.service?.let {
            val token = SpUtils.getInstance().getString("COMMON_DATA", "token", "")
            val call: Call<String>? = it.fetchAdvertisingList(token, params)
            call?.enqueue(object : ResponseCallback<String>() {
                override fun onSuccess(result: String) {
                    AdCacheManager.getInstance()?.parseAdResponse(result)
                }
            })
        }
    }

    /**
     * The adapter is created before any data is applied, so the cached list call at the end of
     * this method has a target.
     */
    private fun setupServerList() {
        binding?.chooseList?.layoutManager = LinearLayoutManager(this)
        serverAdapter = ServerListAdapter(this)
        binding?.chooseList?.setAdapter(serverAdapter)
        serverAdapter?.setSelectedDesignation(selectedDesignation)
        serverAdapter?.setOnItemClickListener(object : ServerListAdapter.ItemClickListener {
            override fun onItemClick(
                view: View,
                t: VPNListingEntity.DataDTO?,
                position: Int
            ) {
                // When VpnStatus.isVPNActive() is true, a pick goes through the ad flow and always
                // reports showDialog true. Otherwise it returns at once with VpnStatus.isConnecting().
                if (VpnStatus.isVPNActive()) {
                    showAdThenConnect(t)
                } else {
                    // A null result from toJsonSimple is sent as an empty string, so callers get
                    // the extra in both cases.
                    val jsonStr = JsonUtils.toJsonSimple(t) ?: ""
                    val intent = Intent()
                    intent.putExtra("selcetServer", jsonStr)
                    intent.putExtra("showDialog", VpnStatus.isConnecting())
                    // Code 100 marks a server pick; the extra key is read by that exact spelling.
                    setResult(100, intent)
                    finish()
                }
            }
        })
        // Shows the cached list at once. fetchServerList replaces it only when nothing is cached.
        applyServerList(VpnSessionState.serverListJson)
    }



    private fun initAppConfig() {
        // With information already held, the config request is skipped. Every path that reaches a
        // request, success or failure, ends in fetchAdList.
        if (SessionManager.getInstance()?.information != null) {
            fetchAdList()
            return
        }
        val params = HashMap<String, Any?>()
        params["appId"] = VpnConfig.appId
        params["apparatusId"] = DeviceUtils.getUserDeviceId()
        params["country"] = Locale.getDefault().country
        params["teamType"] = "teamType"
        params["ameliorate"] = "ameliorate"

        ApiManager.getInstance()?.service?.let {
            val token = SpUtils.getInstance().getString("COMMON_DATA", "token", "")
            val call: Call<String>? = it.fetchAppConfig(token, params)
            call?.enqueue(object : ResponseCallback<String>() {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    fetchAdList()
                }

                override fun onSuccess(result: String) {
                    val bean: AppConfigurationEntity? =
                        JsonUtils.fromJson(result, AppConfigurationEntity::class.java)
                    // information is overwritten even when the body did not parse, leaving it
                    // null, so the next call requests the config again.
                    SessionManager.getInstance()?.information = bean?.information
                    fetchAdList()
                }
            })
        }
    }

    /**
     * Used only by the back flow. A ready ad leads to result 1011 after a delay, while a picked
     * server in showAdThenConnect returns at once.
     */
    private fun showInterstitialAd() {
        AdManager.instance?.showInterstitialAd(
            this,
            5,
            VpnStatus.isVPNActive(),
            object :
                AdManager.InterstitialCallback {
                override fun onAdClicked() {
                    ActivityLauncher.launch(AdActivity::class.java)
                }

                override fun onDismiss() {
                    super.onDismiss()
                }

                // Only asks AdManager to cache an interstitial with the same arguments; this
                // callback sets no result and does not call finish.
                override fun onAdNotShown() {
                    AdManager.instance?.cacheInterstitial(this@ChooseServerActivity, 5,
                        VpnStatus.isVPNActive(), null)
                }

                override fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean) {
                    // The finish is posted on the back view 1000 ms ahead, so showFullScreenAd
                    // below is called while the activity is still running. If binding is null,
                    // nothing is posted.
                    binding?.back?.postDelayed(Runnable {
                        setResult(1011, null)
                        finish()
                    }, 1000)
                    if (isShow && interstitialAd != null) {
                        AdManager.instance?.showFullScreenAd(
                            this@ChooseServerActivity,
                            interstitialAd,
                            VpnStatus.isVPNActive()
                        )
                    }
                }
            })
    }

    /**
     * Skips the request when any list JSON is cached. On success the body is cached first, so
     * later openings of this screen use it without a request.
     */
    private fun fetchServerList() {
        if (!TextUtils.isEmpty(VpnSessionState.serverListJson)) {
            return
        }
        val params = HashMap<String, Any?>()
        params["applicationKey"] = VpnConfig.appId
        params["prepareId"] = DeviceUtils.getUserDeviceId()
        params["signalType"] = "en"
        params["knowType"] = "knowType"

        ApiManager.getInstance()?.service?.let {
            val token = SpUtils.getInstance().getString("COMMON_DATA", "token", "")
            val call: Call<String>? = it.fetchNodeList(token, params)
            call?.enqueue(object : ResponseCallback<String>() {
                override fun onSuccess(result: String) {
                    VpnSessionState.serverListJson = result
                    applyServerList(result, true)
                }
            })
        }
    }


    /**
     * Reached only from a pick while the VPN is active. Unlike showInterstitialAd, the result is
     * set and finish called inside onAdReady before the full-screen ad is shown.
     */
    private fun showAdThenConnect(t: VPNListingEntity.DataDTO?) {
        AdManager.instance?.showInterstitialAd(
            this,
            5,
            VpnStatus.isVPNActive(),
            object :
                AdManager.InterstitialCallback {
                override fun onAdClicked() {
                    ActivityLauncher.launch(AdActivity::class.java)
                }

                override fun onDismiss() {
                    super.onDismiss()
                }

                override fun onAdNotShown() {
                    AdManager.instance?.cacheInterstitial(this@ChooseServerActivity, 5,
                        VpnStatus.isVPNActive(), null)
                }

                override fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean) {
                    val jsonStr = JsonUtils.toJsonSimple(t) ?: ""
                    val intent = Intent()
                    intent.putExtra("selcetServer", jsonStr)
                    // showDialog is always true here, while the direct path in setupServerList
                    // reports VpnStatus.isConnecting().
                    intent.putExtra("showDialog", true)
                    setResult(100, intent)
                    finish()
                    if (isShow && interstitialAd != null) {
                        AdManager.instance?.showFullScreenAd(
                            this@ChooseServerActivity,
                            interstitialAd,
                            VpnStatus.isVPNActive()
                        )
                    }
                }
            })
    }

    /**
     * A rapid repeat click returns before the counter changes. For example, exitCount 0 gives
     * count 1: the screen finishes and 1 is stored. On the next exit count is 2, an ad may be
     * tried and 0 is stored.
     */
    private fun handleBackAction() {
        if (ClickThrottle.isRapidClick(binding?.back)) {
            return
        }
        // Every second exit from this screen may show an interstitial first
        var count: Int = VpnConfig.exitCount + 1
        Logger.log("chooseServerCount count=$count")
        if (count == 2) {
            // The interstitial is tried only when the connection status is not LEVEL_START and no
            // AdActivity is open; otherwise the exit finishes at once with 1011.
            if (ConnectionStatus.LEVEL_START != VpnConfig.connectionStatus && !ActivityLauncher.isActivityOpen(
                    AdActivity::class.java)) {
                showInterstitialAd()
            } else {
                setResult(1011, null)
                finish()
            }
            count = 0
        } else {
            setResult(1011, null)
            finish()
        }
        // Written after both branches, so the reset to 0 in the count-2 branch persists across
        // screen openings.
        VpnConfig.exitCount = count
    }
}
