/*
 * Runs the home screen of an OpenVPN client: the user picks a server, the backend returns an
 * OpenVPN config for it, and that config is parsed into a VpnProfile, cleared for VPN permission
 * and started through a bound OpenVPNService. The connect button moves through idle, connecting,
 * cancel and running states, and each state swaps images, animations and visibility on the
 * binding. Three CountDownTimers share elapsedMillis and the state flags: a 20 s start timer, a 60
 * s connect timeout and an auto-unlink countdown that tracks session time and pauses the VPN when
 * it runs out. Child screens report back through one ActivityResultLauncher, whose result codes
 * choose, retry or refresh a server. VPN state changes arrive on vpnStateListener and are handed
 * to VpnStateUpdater on the lifecycle scope, and native and interstitial ads are loaded around
 * these transitions.
 */
package com.hs.crystal

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.os.IBinder
import android.os.RemoteException
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.ScaleAnimation
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.lifecycle.lifecycleScope
import app.binding.MainActivityBinding
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import com.hs.crystal.entity.AppConfigurationEntity
import com.hs.crystal.entity.IPServerEntity
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.pop.DialogConfirmExit
import com.hs.crystal.utils.JsonUtils
import com.hs.crystal.utils.Utils.FileType
import com.hs.crystal.view.pop.DialogChooseServer
import ad.manager.AdCacheManager
import ad.manager.AdManager
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.loader.AssetStreamLoader
import com.google.android.gms.ads.nativead.NativeAd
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
import retrofit2.Call
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.lxj.xpopup.XPopup
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.IOpenVPNServiceInternal
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.ProfileManager
import de.blinkt.openvpn.core.VpnStatus
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivity : BaseActivity() {
    private lateinit var binding: MainActivityBinding
    /**
     * Created once in onCreate with autoplay off, so only the UI state methods start and stop
     * these two drawables.
     */
    private var connectedAnimation: APNGDrawable? = null
    private var connectingAnimation: APNGDrawable? = null
    /**
     * Set by importConfig from the parsed config. The RESULT_OK branch of the launcher reads it to
     * start the VPN after the permission dialog.
     */
    internal var vpnProfile: VpnProfile? = null
    /**
     * Binder to the running OpenVPN service. pauseVpn stops the tunnel through it. When it is
     * null, pauseVpn only posts a state string.
     */
    private var vpnService: IOpenVPNServiceInternal? = null
    /**
     * Assigned in fixProfilePaths from the PKCS12 file name with ".p12" removed, so "client.p12"
     * gives "client".
     */
    private var profileName: String? = null
    /**
     * Holds the auth user/pass file reference from the parser, replaced by its inline content when
     * that file can be read.
     */
    internal var userPassword: String? = null
    private var nativeAd: NativeAd? = null
    /**
     * Path segments of the imported config's source. findFileInStorage builds its candidate root
     * directories from them.
     */
    private var pathSegments: List<String>? = null
    /**
     * Passed as the "serverTime" extra to ConnectCancelActivity in openResultPage.
     */
    var serverTime: String = "00:00:00"
    /**
     * Observable, formatted session time for the layout. Every reset sets it from elapsedMillis =
     * 0 through DateUtils.formatDuration.
     */
    val elapsedTime = ObservableField<String>("00:00:00")
    internal var autoUnlinkTimer: CountDownTimer? = null
    internal var connectTimeoutTimer: CountDownTimer? = null
    internal var vpnStartTimer: CountDownTimer? = null
    /**
     * Grows by 1000 on each auto-unlink tick. It is not derived from the timer's remaining time.
     */
    internal var elapsedMillis = 0L
    /**
     * Cleared on disconnect, failure, timeout and in showDisconnected. The state listener logs it.
     */
    internal var connecting = false
    /**
     * Gates onStartClick, so a second tap is ignored while a start is in progress. showCancelUi,
     * pauseVpn, showDisconnected and onConnectFailed clear it.
     */
    internal var vpnStarting = false
    /**
     * Set once launchVpn binds, so onDestroy knows whether unbindService is needed.
     */
    private var vpnBound = false
    /**
     * Set by the auto-unlink onFinish when it ends before the full limit has elapsed.
     */
    internal var vpnEnded = false
    /**
     * While true, prepareVpn and launchVpn return at once. The launcher clears it for result codes
     * 101 to 104, and onConnectFailed clears it when in background.
     */
    internal var vpnFailed = false
    internal var autoStart = false
    /**
     * Set by showAd. While it is true, tapping the server card shows a toast instead of opening
     * the server chooser.
     */
    internal var adRequested = false
    internal var resumeAdPending = false
    private var adClicked = false
    /**
     * Kept current by the ActivityLauncher listener. Failure and ad paths check it so they launch
     * no screens while the app is hidden.
     */
    internal var inBackground = false
    internal var resultLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Added to the profile's allowed-app list in launchVpn when localAssignee is 1. The last entry
     * is this app's own package name, or null when no context is available.
     */
    private val allowedApps = arrayListOf(
        "com.google.android.gms",
        "com.google.android.gsf",
        "com.android.vending",
        MyApplication.getContext()?.packageName
    )


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        // The ButtonHandler receives the start, settings and map clicks from the layout.
        binding?.setStateInfo(ButtonHandler())
        binding.setActivity(this)
        // Release builds may show the region dialog. Debuggable builds instead register a test
        // device with Mobile Ads.
        if (!DeviceUtils.isDebuggable()) {
            showRegionDialog()
        }else{
            val request = RequestConfiguration.Builder().setTestDeviceIds(listOf("C5841819007905D553D8C71813D2EC22")).build()
            MobileAds.setRequestConfiguration(request)
        }

        // One launcher serves the permission dialog, the server chooser and the result screens, so
        // its result code decides the next step. It must be registered in onCreate, before the
        // activity is started.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it == null) {
                Logger.i("launchForesult it null")
                return@registerForActivityResult
            }
            Logger.i("launchForesult it resultCode=${it.resultCode} vpnFailStatus=$vpnFailed")
            // RESULT_OK comes back from the VpnService.prepare intent, so permission is now
            // granted and the stored profile can be started.
            if (it.resultCode == Activity.RESULT_OK) {
                vpnProfile?.let { p -> launchVpn(p) }
            } else if (it.resultCode == Activity.RESULT_CANCELED) {
                Logger.i("launchForesult resultCode USER_VPN_PERMISSION_CANCELLED")
                VpnStatus.updateStateString(
                    "USER_VPN_PERMISSION_CANCELLED",
                    "",
                    R.string.state_user_vpn_permission_cancelled,
                    ConnectionStatus.LEVEL_NOTCONNECTED
                )
                reportPermissionCancelled()
                val intent = Intent(this@MainActivity, StartIndexActivity::class.java).
                putExtra("index_data", false)
                resultLauncher?.launch(intent)
            } else if (it.resultCode == 100) {
                val server = it.data?.getStringExtra("selcetServer")
                if (it.data?.getBooleanExtra("showDialog", false) == true) {
                    showServerDialog(JsonUtils.fromJson(server, VPNListingEntity.DataDTO::class.java))
                } else {
                    //设置默认
                    VpnSessionState.defaultServer =
                        JsonUtils.fromJson(server, VPNListingEntity.DataDTO::class.java)
                    VpnSessionState.defaultServer?.let { it1 -> applyServer(it1) }
                }
            }  else if (it.resultCode == 101) {
                vpnFailed = false
                val server = it.data?.getStringExtra("selcetServer")
                VpnSessionState.defaultServer = JsonUtils.fromJson(server, VPNListingEntity.DataDTO::class.java)
                VpnSessionState.defaultServer?.let { it1 -> applyServer(it1) }
            } else if (it.resultCode == 102) {
                vpnFailed = false
                val server = it.data?.getStringExtra("selcetServer")
                VpnSessionState.defaultServer = JsonUtils.fromJson(server, VPNListingEntity.DataDTO::class.java)
                VpnSessionState.defaultServer?.let { it1 -> applyServer(it1) }
            } else if (it.resultCode == 103) {
                vpnFailed = false
                VpnSessionState.defaultServer?.let { showServerInfo(it) }
            } else if (it.resultCode == 104) {
                vpnFailed = false
                VpnSessionState.defaultServer?.let { it1 -> applyServer(it1) }
            }
        }

        binding?.vpnInfoBg?.setOnClickListener {
            // The server chooser is blocked while an interstitial request is pending. adRequested
            // is set in showAd.
            if (!adRequested) {
                resultLauncher?.launch(
                    Intent(this@MainActivity, ChooseServerActivity::class.java)
                )
            } else {
                Toast.makeText(
                    this@MainActivity,
                    "Please wait for a while, you will be connected in 10s.",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        if (connectedAnimation == null) {
            connectedAnimation = APNGDrawable(
                AssetStreamLoader(
                    this,
                    "loading_baoshi_connected.png"
                )
            )
        }
        connectedAnimation?.setAutoPlay(false)
        // Int.MAX_VALUE loops keep the animation running until a UI method calls stop.
        connectedAnimation?.setLoopLimit(Int.MAX_VALUE)

        if (connectingAnimation == null) {
            connectingAnimation = APNGDrawable(
                AssetStreamLoader(
                    this,
                    "loading_baoshi_connecting.png"
                )
            )
        }
        connectingAnimation?.setAutoPlay(false)
        connectingAnimation?.setLoopLimit(Int.MAX_VALUE)

        Logger.i("onCreate")
        // The activity starts in the idle state: timers are cancelled, elapsed time is zero and
        // the button pulses.
        showConnectUi()
        SessionManager.getInstance()?.restartTimer()
        AdCacheManager.getInstance()?.requestAds()
        // Registered here and removed in onDestroy, so VPN state changes drive the UI only while
        // the activity exists.
        VpnStatus.addStateListener(vpnStateListener)

        ActivityLauncher.addListener(object : ActivityLauncher.Listener {
            override fun onForeground(activity: Activity?) {
                inBackground = false
                Logger.d("onForeground mIsBackground=$inBackground")
                Logger.d("onForeground startVPNStatus=$vpnStarting")
            }

            // Going to background during a start resets the UI and pauses the VPN, so no
            // half-started connection stays up out of view.
            override fun onBackground(activity: Activity?) {
                inBackground = true
                Logger.d("onBackground onBackground=$inBackground")
                Logger.d("onBackground startVPNStatus=$vpnStarting")
                if (vpnStarting) {
                    showConnectUi()
                    pauseVpn()
                }
            }

        })

        loadAd()

    }


    override fun onDestroy() {
        // The lifecycle listener is unregistered before teardown so it no longer reaches this
        // activity.
        ActivityLauncher.unregister(MyApplication.getContext()?.getApplicationContext() as Application)
        super.onDestroy()
        resultLauncher = null
        connectTimeoutTimer?.cancel()
        nativeAd?.destroy()

        // With no auto-unlink timer, this pauses the VPN and posts a cancel journal. Otherwise it
        // runs the timer's finish logic. Either way the tunnel is stopped on destroy.
        requestDisconnect()
        SessionManager.getInstance()?.timer?.cancel()
        AdCacheManager.getInstance()?.getRefreshTimer()?.cancel()
        VpnStatus.removeStateListener(vpnStateListener)
        // vpnService is non-null only between onServiceConnected and onServiceDisconnected, so
        // this pauses only a connected service. Any bind from launchVpn is released.
        if (vpnService != null) {
            pauseVpn()
        }
        if (vpnBound) {
            unbindService(vpnConnection)
        }
        connectedAnimation?.stop()
        connectingAnimation?.stop()

    }

    /**
     * The server card is refreshed on each resume, because a child screen may have changed the
     * default server.
     */
    override fun onResume() {
        super.onResume()
        VpnSessionState.defaultServer?.let { showServerInfo(it) }
        // After an ad click or a pending request, the ad reloads at once. Otherwise it reloads
        // only when the last ad is older than the refresh interval.
        if (resumeAdPending || adClicked) {
            adClicked = false
            resumeAdPending = false
            loadAd()
        } else {
            refreshAdIfStale()
        }
    }

    /**
     * Shows the running-session state: the start timers are cancelled, the elapsed time becomes
     * visible, the button shows the c_disconnected image and the connecting animation plays.
     * showAd calls it when it runs in background with position 1.
     */
    fun showDisconnected() {
        vpnStartTimer?.cancel()
        connectTimeoutTimer?.cancel()
        connecting = false
        vpnStarting = false
        binding?.startTouchTip?.visibility = View.VISIBLE
        binding?.vpnConnectedTime?.visibility = View.VISIBLE
        binding?.controlBg?.setImageResource(R.mipmap.c_connecting_bg)
        binding?.startConnected?.setImageResource(R.mipmap.c_disconnected)
        startPulseAnimation()
        binding?.baoShi?.setImageDrawable(connectingAnimation)
        connectingAnimation?.start()
        // This countdown drives elapsedTime and ends the session after autoUnlinkMinute.
        startAutoUnlinkTimer()
        binding?.baoShi?.setImageDrawable(connectingAnimation)
        connectingAnimation?.start()
    }

    /**
     * Two paths. When no auto-unlink timer exists, it pauses the VPN, resets the UI and posts a
     * connect_status journal. When a timer exists, it cancels the timer and calls its onFinish
     * directly. For example, at 30000 ms elapsed of a 60000 ms limit, onFinish sets vpnEnded to
     * true and leaves the UI reset to other code.
     */
    fun requestDisconnect() {
        if (autoUnlinkTimer == null) {
            pauseVpn()
            showConnectUi()
            val params = HashMap<String, Any?>().apply {
                put("affairName", "connect_status")
                put("mobilephoneNum", VpnConfig.appId)
                put("apparatusId", DeviceUtils.getUserDeviceId())
                put("andUid", DeviceUtils.getAndroidId() ?: "")
                put("packingId", VpnSessionState.defaultServer?.id ?: 0L)
                put("hardwareId", VpnSessionState.ipServer?.virtualMachineId ?: 0L)
                // Status 2 marks a disconnect by the user. reportPermissionCancelled sends 3.
                put("connectStatus", 2)
                put("zone", Locale.getDefault().country.uppercase())
                put("editionCall", DeviceUtils.getAppVersion())
                put("loseCause", "usere_cancel")
            }
            // The token is read from the COMMON_DATA store and falls back to an empty string.
            val call = ApiManager.getInstance()?.service?.postUserJournal(
                SpUtils.getInstance().getString(
                    "COMMON_DATA",
                    "token",
                    ""
                ), params
            )
            // Only success is logged, so a failed journal post does not change the disconnect.
            call?.enqueue(object : ResponseCallback<String>() {
                override fun onSuccess(data: String) {
                    Logger.d("requestDisconnect..........")
                }
            })
        } else {
            autoUnlinkTimer?.cancel()
            autoUnlinkTimer?.onFinish()
        }
    }

    /**
     * An active VPN is shown as disconnecting, and the real disconnect runs 2000 ms later from the
     * button's view queue. With no VPN active, a missing default server opens the chooser;
     * otherwise applyServer starts a connection.
     */
    fun toggleVpn() {
        if (VpnStatus.isVPNActive()) {
            connectTimeoutTimer?.cancel()
            showConnectingUi()
            connecting = false
            binding?.startConnected?.postDelayed({ requestDisconnect() }, 2000L)
        } else {
            if (VpnSessionState.defaultServer == null) {
                resultLauncher?.launch(
                    Intent(this@MainActivity, ChooseServerActivity::class.java)
                )
            } else {
                vpnStarting = true

                VpnSessionState.defaultServer?.let { applyServer(it) }
            }
        }
    }

    /**
     * Hands the inline config to startImportTask on the IO dispatcher. The Uri built in
     * importGenProfile is never null, so the !! cannot fail on that path.
     */
    private suspend fun importInlineProfile(data: Uri?, possibleName: String?, inlineData: String?) {
        Logger.i("startImportTask")
        withContext(Dispatchers.IO) {
            this@MainActivity.startImportTask(data!!, inlineData)
        }
    }

    /**
     * Parses an OpenVPN config into vpnProfile and embeds the files it refers to. An IO or parse
     * error is logged and returns before vpnProfile is assigned by this call. The finally block
     * closes the stream on both outcomes.
     */
    internal fun importConfig(inputStream: InputStream) {
        val cp = ConfigParser()
        try {
            cp.parseConfig(InputStreamReader(inputStream))
            vpnProfile = cp.convertProfile()
            Logger.i("doImport mResult=${vpnProfile?.name}")
            fixProfilePaths(cp)
        } catch (e: IOException) {
            Logger.d("2131820819")
            Logger.d(e.localizedMessage)
            return
        } catch (e: ConfigParser.ConfigParseError) {
            Logger.d("2131820819")
            Logger.d(e.localizedMessage)
            return
        } finally {
            inputStream.close()
        }
    }

    /**
     * Requires vpnProfile to be set. Each file reference becomes inline content through embedFile.
     * A file that cannot be found keeps its original name, except the CRL, which is resolved to an
     * absolute path or becomes null.
     */
    private fun fixProfilePaths(cp: ConfigParser?) {
        vpnProfile!!.let {
            if (it.mPKCS12Filename != null) {
                val pkcs12File = findFileInStorage(it.mPKCS12Filename)
                if (pkcs12File != null) {
                    profileName = pkcs12File.name.replace(".p12", "")
                } else {
                    profileName = "Imported PKCS12"
                }
            }
            it.mCaFilename = embedFile(it.mCaFilename, FileType.CA_CERTIFICATE, false)
            it.mClientCertFilename = embedFile(
                it.mClientCertFilename,
                FileType.CLIENT_CERTIFICATE,
                false
            )
            it.mClientKeyFilename = embedFile(it.mClientKeyFilename, FileType.KEYFILE, false)
            it.mTLSAuthFilename = embedFile(it.mTLSAuthFilename, FileType.TLS_AUTH_FILE, false)
            it.mPKCS12Filename = embedFile(it.mPKCS12Filename, FileType.PKCS12, false)
            it.mCrlFilename = embedFile(it.mCrlFilename, FileType.CRL_FILE, true)
            // The auth file reference is first taken as given, then replaced by its embedded
            // content when that file can be read.
            cp?.let { it1 ->
                userPassword = it1.authUserPassFile
                userPassword = embedFile(it1.authUserPassFile, FileType.USERPW_FILE, false)
            }
        }
    }

    /**
     * Used for the disconnecting step, from toggleVpn and from showAd with position 2. It stops
     * the connecting animation and plays the connected one on the same view.
     */
    fun showConnectingUi() {
        binding?.startTouchTip?.visibility = View.GONE
        binding?.vpnConnectedTime?.visibility = View.GONE
        binding?.controlBg?.setImageResource(R.mipmap.c_connecting_bg)
        binding?.startConnected?.setImageResource(R.mipmap.c_disconnecting)
        connectingAnimation?.stop()
        binding?.baoShi?.setImageDrawable(connectedAnimation)
        connectedAnimation?.start()
        binding?.startTouchTip?.clearAnimation()
    }

    /**
     * Shown the moment a connection begins. Unlike showConnectingUi, it leaves connectingAnimation
     * running and uses the c_connecting image.
     */
    fun showConnectingUiNow() {
        binding?.startTouchTip?.visibility = View.GONE
        binding?.vpnConnectedTime?.visibility = View.GONE
        binding?.controlBg?.setImageResource(R.mipmap.c_connecting_bg)
        binding?.startConnected?.setImageResource(R.mipmap.c_connecting)
        binding?.baoShi?.setImageDrawable(connectedAnimation)
        connectedAnimation?.start()
        binding?.startTouchTip?.clearAnimation()
    }

    /**
     * Clearing vpnStarting lets the next start tap reach toggleVpn again. This is how the cancel
     * button becomes usable.
     */
    private fun showCancelUi() {
        vpnStarting = false
        binding?.startTouchTip?.visibility = View.GONE
        binding?.vpnConnectedTime?.visibility = View.GONE
        binding?.controlBg?.setImageResource(R.mipmap.c_connecting_bg)
        binding?.startConnected?.setImageResource(R.mipmap.c_cancel)
    }

    /**
     * The button tip scales between 80% and 100% over 1000 ms and reverses forever. Each state
     * change clears this animation or starts it again.
     */
    fun startPulseAnimation() {
        val animation: Animation = ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f, 0.8f, 0.8f)
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 1000L
        animation.fillAfter = true
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE
        binding?.startTouchTip?.startAnimation(animation)
    }

    private fun refreshAdIfStale() {
        val now = System.currentTimeMillis()
        val intervalSec = SessionManager.getInstance()?.information?.signRevitalizeTime
            ?: 20
        // The default interval of 20 s gives 20000 ms. lastAdTime is set when a native ad loads,
        // so the ad reloads only after that much time has passed.
        val staleMs = intervalSec * 1000
        // For example, with the default 20 s interval and an ad loaded 15 s ago, 15000 is less
        // than 20000 and no reload happens.
        if (now - VpnConfig.lastAdTime >= staleMs) {
            loadAd()
        }
    }

    /**
     * A single 60 s countdown with an empty onTick. If no other path cancels it first, onFinish
     * pauses the VPN, resets the time and UI, and opens the failure screen with "connect time
     * out". Its result then returns through the launcher.
     */
    private fun startConnectTimeout() {
        connectTimeoutTimer?.cancel()
        connectTimeoutTimer = object : CountDownTimer(
            60000L,
            60000L
        ) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                pauseVpn()
                elapsedMillis = 0L
                elapsedTime.set(DateUtils.formatDuration(elapsedMillis))
                autoUnlinkTimer?.cancel()
                showConnectUi()
                connecting = false
                resultLauncher?.launch(
                    Intent(this@MainActivity, ConnectFailActivity::class.java).putExtra(
                        "status", "connect time out"
                    )
                )
            }
        }.start()
    }

    // After 20 s without a connection the cancel button is shown
    private fun startVpnStartTimer() {
        vpnStartTimer?.cancel()
        // onTick does nothing. showConnectUi and showDisconnected cancel this timer, so the cancel
        // button appears only if neither runs within 20 s.
        vpnStartTimer = object : CountDownTimer(20000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                showCancelUi()
            }
        }.start()
    }

    /**
     * Resets every timer and the UI, and marks the attempt failed so later prepareVpn and
     * launchVpn calls return early. In foreground the failure screen opens, and its result codes
     * clear the flag. In background the flag is cleared at once, because no screen is launched to
     * clear it.
     */
    internal fun onConnectFailed(status: String) {
        autoUnlinkTimer?.cancel()
        connectTimeoutTimer?.cancel()
        elapsedMillis = 0L
        elapsedTime.set(DateUtils.formatDuration(elapsedMillis))
        showConnectUi()
        VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
        vpnFailed = true
        connecting = false
        // The start timer is cancelled above, so the start button is released here.
        vpnStarting = false
        if (!inBackground) {
            resultLauncher?.launch(
                Intent(
                    this, ConnectFailActivity::class.java
                ).putExtra("status", status)
            )
        } else {
            vpnFailed = false
        }
    }

    /**
     * The idle state. It cancels all three timers and zeroes the elapsed time, so calling it twice
     * in a row is harmless.
     */
    internal fun showConnectUi() {
        autoUnlinkTimer?.cancel()
        connectTimeoutTimer?.cancel()
        vpnStartTimer?.cancel()
        elapsedMillis = 0L
        elapsedTime.set(DateUtils.formatDuration(elapsedMillis))
        binding?.vpnConnectedTime?.visibility = View.GONE
        binding?.startTouchTip?.visibility = View.VISIBLE
        binding?.controlBg?.setImageResource(R.mipmap.c_connect_bg)
        binding?.startConnected?.setImageResource(R.mipmap.c_connect)
        binding?.startTouchTip?.clearAnimation()
        startPulseAnimation()
        binding?.baoShi?.setImageResource(R.mipmap.icon_home_baoshi)
        connectingAnimation?.stop()
        connectedAnimation?.stop()
    }

    /**
     * The limit comes from server config, defaulting to 1 minute, which gives 60000 ms. Ticks add
     * 1000 ms each and notify SessionManager. The timer is cleared to null in onFinish, so a later
     * requestDisconnect takes the journal path instead of calling onFinish again.
     */
    private fun startAutoUnlinkTimer() {
        val autoUnlinkMinutes =
            SessionManager.getInstance()?.information?.autoUnlinkMinute ?: 1
        // The multiplication is done in Int and widened to Long only when the timer is built.
        val timeoutMillis = autoUnlinkMinutes * 60000

        autoUnlinkTimer?.cancel()
        autoUnlinkTimer = object : CountDownTimer(timeoutMillis.toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                elapsedMillis += 1000L
                elapsedTime.set(DateUtils.formatDuration(elapsedMillis))
                SessionManager.getInstance()?.notifyTick(elapsedMillis)
            }

            override fun onFinish() {
                Logger.i("vpnStateListener cacheTime=$elapsedMillis longTime=$timeoutMillis")
                autoUnlinkTimer = null
                // A finish before the full limit, such as requestDisconnect calling onFinish at
                // 30000 of 60000 ms, sets vpnEnded and leaves the UI as it is. Reaching the limit
                // resets the UI to idle.
                if (elapsedMillis < timeoutMillis) {
                    vpnEnded = true
                } else {
                    vpnEnded = false
                    showConnectUi()
                }
                pauseVpn()
            }
        }.start()
    }

    /**
     * Cached configuration skips the request. Otherwise the result is stored in SessionManager.
     * Success and failure both go on to fetchAdList, so the ad list is always requested after a
     * start tap.
     */
    private fun fetchAppConfig() {
        if (SessionManager.getInstance()?.information != null) {
            fetchAdList()
            return
        }
        val params = HashMap<String, Any?>().apply {
            put("appId", VpnConfig.appId)
            put("apparatusId", DeviceUtils.getUserDeviceId())
            put("country", Locale.getDefault().country)
            put("teamType", "teamType")
            put("ameliorate", "ameliorate")
        }
        val call = ApiManager.getInstance()?.service?.fetchAppConfig(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
            params
        )
        call?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(data: String) {
                val result = JsonUtils.fromJson(data, AppConfigurationEntity::class.java)
                SessionManager.getInstance()?.information = result?.information
                fetchAdList()
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                fetchAdList()
            }
        })
    }

    /**
     * The ad list request is handled by AdListCallback, with the same token lookup as the other
     * backend calls.
     */
    private fun fetchAdList() {
        val params = HashMap<String, Any?>().apply {
            put("applyKey", VpnConfig.appId)
            put("triggerId", DeviceUtils.getUserDeviceId())
            put("pallet", 0)
            put("acknowledge", "acknowledge")
        }
        val call = ApiManager.getInstance()?.service?.fetchAdvertisingList(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
            params
        )
        call?.enqueue(AdListCallback())
    }


    /**
     * Click handlers bound to the layout through setStateInfo. The settings and map handlers
     * require a non-null view for ClickThrottle.
     */
    inner class ButtonHandler {
        fun onStartClick(view: View?) {
            Logger.d("onStartVPN startVPNStatus=$vpnStarting")
            // A start tap is ignored while a start is in progress. Otherwise it toggles the VPN
            // and refreshes the app config.
            if (!vpnStarting) {
                toggleVpn()
                fetchAppConfig()
            }
        }

        fun onSettingsClick(view: View?) {
            if (!ClickThrottle.isRapidClick(view!!)) {
                startActivity(Intent(this@MainActivity, SettingsActivity::class.java))
            }
        }

        fun onMapClick(view: View?) {
            if (!ClickThrottle.isRapidClick(view!!)) {
                startActivity(Intent(this@MainActivity, VpnMapInfoActivity::class.java))
            }
        }
    }

    /**
     * For a locale country of CN or IR, a DialogConfirmExit opens that neither the back key nor an
     * outside touch can dismiss.
     */
    fun showRegionDialog() {
        val countryCode = Locale.getDefault().country
        if (TextUtils.equals("CN", countryCode) || TextUtils.equals(
                "IR",
                countryCode
            )
        ) {
            XPopup.Builder(this@MainActivity)
                .isDestroyOnDismiss(true)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(false)
                .setPopupListener(PopupShowListener())
                .asCustom(DialogConfirmExit(this@MainActivity))
                .show()
        }
    }

    fun showServerInfo(vpnEntity: VPNListingEntity.DataDTO) {
        binding?.vpnInfoName?.text = vpnEntity.appellationNames.en
        // Only the "us" code hides groupTip. A code missing from countryFlags falls back to
        // icon_united_states.
        if (TextUtils.equals("us", vpnEntity.simplicityDesignation)) {
            binding?.vpnInfoNetStatus?.setText(R.string.vpn_info_net_status_txt)
            binding?.vpnInfoNetStatus?.setBackgroundResource(R.drawable.bg_vpn_info_net_status)
            binding?.groupTip?.visibility = View.GONE
        } else {
            binding?.vpnInfoNetStatus?.setText(R.string.vpn_info_net_status_txt2)
            binding?.vpnInfoNetStatus?.setBackgroundResource(R.drawable.bg_vpn_info_net_status2)
            binding?.groupTip?.visibility = View.VISIBLE
        }
        binding?.vpnServerMapIcon?.setImageResource(
            VpnConfig.countryFlags[vpnEntity.simplicityDesignation] ?: R.mipmap.icon_united_states
        )
    }

    /**
     * On confirm, the running connection is stopped first. After 1500 ms the new server becomes
     * the default and connects. A null entity clears the default server, and no connection starts.
     */
    fun showServerDialog(vpnEntity: VPNListingEntity.DataDTO?) {
        val confirmPopupView = DialogChooseServer(this@MainActivity)
        confirmPopupView.confirmListener = object : DialogChooseServer.OnConfirmListener {
            override fun onConfirm() {
                connectTimeoutTimer?.cancel()
                pauseVpn()
                confirmPopupView.postDelayed({
                    VpnSessionState.defaultServer = vpnEntity
                    VpnSessionState.defaultServer?.let { applyServer(it) }
                }, 1500L)
            }
        }

        XPopup.Builder(this@MainActivity)
            .isDestroyOnDismiss(true)
            .asCustom(confirmPopupView)
            .show()
    }

    /**
     * With isAutoStart false, only the server card is updated and no connection starts.
     */
    fun applyServer(vpnEntity: VPNListingEntity.DataDTO, isAutoStart: Boolean = true) {
        autoStart = isAutoStart
        showServerInfo(vpnEntity)
        if (isAutoStart) {
            startConnection()
        }

    }

    /**
     * Order matters: the connecting UI and the LEVEL_START status are set before the 20 s start
     * timer and the 60 s timeout begin, and then the config request goes out. A missing or
     * unparsable result, or a network failure, goes to onConnectFailed with a status string.
     */
    fun startConnection() {
        showConnectingUiNow()
        VpnConfig.connectionStatus = ConnectionStatus.LEVEL_START
        elapsedMillis = 0L
        elapsedTime.set(DateUtils.formatDuration(elapsedMillis))
        startVpnStartTimer()
        startConnectTimeout()
        val params = HashMap<String, Any>().apply {
            put("softwareKey", VpnConfig.appId)
            put("settlement", 0)
            put("deviceNo", DeviceUtils.getUserDeviceId())
            // An empty string stands in when no default server is set. The install time falls back
            // to 0.
            put("panelPointNum", VpnSessionState.defaultServer?.id ?: "")
            put("installationtime", SpUtils.getInstance().getLong("COMMON_DATA", "FirstEnterTime", 0L))
            put("nation", VpnSessionState.defaultServer?.simplicityDesignation ?: "")
            put("tallyCode", "tallyCode")
            put("organizationForm", "organizationForm")
        }

        val call = ApiManager.getInstance()?.service?.fetchVpsConfig(
            SpUtils.getInstance().getString(
                "COMMON_DATA", "token", ""
            ), params
        )
        call?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(data: String) {
                val result = JsonUtils.fromJson(data, IPServerEntity::class.java)
                if (result == null || result.gen == null) {
                    onConnectFailed("get config gson data fail")
                } else {
                    // The server entry is saved before import, so later journals can report its
                    // virtualMachineId.
                    VpnSessionState.ipServer = result.gen
                    importGenProfile(result.gen)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                super.onFailure(call, t)
                onConnectFailed("get config fail")
            }
        })
    }

    /**
     * The config text from punterWord is imported as inline data. A null entity or field gives an
     * empty string.
     */
    private fun importGenProfile(ipServerEntity: IPServerEntity.GenDTO?) {
        lifecycleScope.launch {
            importInlineProfile(
                Uri.fromParts("inline", "inlinetext", null),
                "imported profiles from AS",
                ipServerEntity?.punterWord.orEmpty()
            )
        }
    }

    /**
     * Cases: a null name gives null, and an already embedded value is returned unchanged. A file
     * that cannot be found gives null when the flag is set, or the original name when it is not. A
     * file that is found gives its absolute path when the flag is set, or its inline content
     * otherwise. Only PKCS12 content is Base64 encoded.
     */
    private fun embedFile(
        filename: String?,
        type: FileType,
        onlyFindFileAndNullonNotFound: Boolean
    ): String? {
        if (filename == null) return null
        if (VpnProfile.isEmbedded(filename)) return filename
        val possibleFile = resolveFile(filename, type)
        return if (possibleFile == null) {
            if (onlyFindFileAndNullonNotFound) null else filename
        } else {
            if (onlyFindFileAndNullonNotFound) {
                possibleFile.absolutePath
            } else {
                encodeFileToInline(possibleFile, type == FileType.PKCS12)
            }
        }
    }

    /**
     * The result is DISPLAYNAME_TAG, then the file name, INLINE_TAG and the data, so "ca.crt"
     * becomes tag + "ca.crt" + tag + its text. A read failure returns null, which embedFile passes
     * on as the field's new value.
     */
    private fun encodeFileToInline(possibleFile: File, base64encode: Boolean): String? {
        val fileData = try {
            readFileBytes(possibleFile)
        } catch (e: IOException) {
            Logger.d(e.localizedMessage)
            return null
        }
        val data = if (base64encode) {
            Base64.encodeToString(fileData, Base64.DEFAULT)
        } else {
            fileData.toString(Charsets.UTF_8)
        }
        return VpnProfile.DISPLAYNAME_TAG + possibleFile.name + VpnProfile.INLINE_TAG + data
    }

    /**
     * Files over 2097152 bytes (2 MiB) are refused with an IOException, which encodeFileToInline
     * catches. The loop keeps reading until the buffer is full or the stream reports end.
     */
    private fun readFileBytes(file: File): ByteArray {
        val stream = FileInputStream(file)
        val length = file.length()
        if (length > 2097152L) {
            stream.close()
            throw IOException("File size of file to import too large.")
        }
        // The size check above keeps the length within Int range.
        val size = length.toInt()
        val bytes = ByteArray(size)
        var offset = 0
        var read: Int
        do {
            read = stream.read(bytes, offset, size - offset)
            offset += read
        } while (offset < size && read >= 0)
        stream.close()
        return bytes
    }

    /**
     * State callbacks from the VPN core are forwarded to VpnStateUpdater on the lifecycle scope,
     * so the UI work runs on the main dispatcher and stops once the activity is destroyed.
     */
    private val vpnStateListener =
        object : VpnStatus.StateListener {
            override fun updateState(
                state: String?,
                logmessage: String?,
                localizedResId: Int,
                level: ConnectionStatus?,
                intent: Intent?
            ) {
                Logger.d("vpnStateListener state=$state level=$level startVPNStatus=" + vpnStarting + " vpnStartStatus=" + connecting + " vpnEndStatus=" + vpnEnded)
                lifecycleScope.launch {
                    VpnStateUpdater(state, this@MainActivity).update()
                }

            }

            // Connected-profile notifications are ignored here.
            override fun setConnectedVPN(uuid: String) = Unit
        }

    /**
     * Requests the position 3 native ad and passes whether the VPN is active. On load, the ad is
     * recorded, shown and rendered. On failure, the ad is cached instead through AdLoadCallback. A
     * click sets adClicked, so the next onResume reloads the ad.
     */
    private fun loadAd() {
        AdManager.instance?.showNativeAd(
            this@MainActivity,
            3,
            VpnStatus.isVPNActive(),
            object : AdManager.NativeCallback {
                override fun onNativeLoaded(ad: NativeAd) {
                    // This timestamp is what refreshAdIfStale compares against.
                    VpnConfig.lastAdTime = System.currentTimeMillis()
                    binding?.adLayout?.visibility = View.VISIBLE
                    nativeAd = ad
                    binding?.adLayout?.let {
                        AdCacheManager.getInstance()?.renderNativeAd(
                            ad,
                            this@MainActivity,
                            it,
                            3,
                            false
                        )
                    }
                }

                override fun onNativeFailed() {
                    AdManager.instance?.cacheAds(
                        this@MainActivity,
                        3,
                        VpnStatus.isVPNActive(),
                        AdLoadCallback(this@MainActivity)
                    )
                }

                override fun setNativeShown(show: Boolean) {
                    if (!show) {
                        binding?.adLayout?.visibility = View.GONE
                    }
                }

                override fun isHostDestroyed(): Boolean {
                    return ActivityLauncher.isActivityDestroyed(this@MainActivity)
                }

                override fun onNativeClicked() {
                    Logger.d("AdLoadUtils onClick")
                    adClicked = true
                }
            })
    }

    /**
     * VpnService.prepare returns an intent only when the user has not yet granted VPN permission.
     * That intent goes through the launcher, and its RESULT_OK branch calls launchVpn. When
     * permission already exists, launchVpn runs directly.
     */
    fun prepareVpn(profile: VpnProfile) {
        Logger.d("startInitVPN vpnFailStatus=$vpnFailed")
        if (vpnFailed) {
            return
        }
        val intent = VpnService.prepare(this)
        if (intent != null) {
            VpnStatus.updateStateString(
                "USER_VPN_PERMISSION", "", R.string.state_user_vpn_permission,
                ConnectionStatus.LEVEL_WAITING_FOR_USER_INPUT
            )
            resultLauncher?.launch(intent)
        } else {
            launchVpn(profile)
        }
    }


    /**
     * Posts the same journal fields as requestDisconnect, with status 3 and its own cause. The
     * response is handled by ReportPermissionCallback.
     */
    fun reportPermissionCancelled() {
        val params = HashMap<String, Any?>().apply {
            put("affairName", "connect_status")
            put("mobilephoneNum", VpnConfig.appId)
            put("apparatusId", DeviceUtils.getUserDeviceId())
            put("andUid", DeviceUtils.getAndroidId() ?: "")
            put("packingId", VpnSessionState.defaultServer?.id ?: 0L)
            put("hardwareId", VpnSessionState.ipServer?.virtualMachineId ?: 0L)
            put("connectStatus", 3) // 3 = user cancelled VPN permission dialog
            put("zone", Locale.getDefault().country.uppercase())
            put("editionCall", DeviceUtils.getAppVersion())
            put("loseCause", "USER_VPN_PERMISSION_CANCELLED")
        }

        val call = ApiManager.getInstance()?.service?.postUserJournal(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""),
            params
        )
        call?.enqueue(ReportPermissionCallback())
    }

    /**
     * With localAssignee 1, which is also the default, the entries of allowedApps are added to the
     * profile's allowed-app list. The profile is stored as temporary and started, and then the
     * service is bound with BIND_AUTO_CREATE so pauseVpn can stop it later.
     */
    private fun launchVpn(mResult: VpnProfile) {
        if (vpnFailed) {
            return
        }
        val localAssignee =
            SessionManager.getInstance()?.information?.localAssignee ?: 1
        if (localAssignee == 1) {
            mResult.mAllowedAppsVpn.addAll(allowedApps)
        }
        Logger.i("startVPN VpnProfile ip=" + mResult.name)
        ProfileManager.setTemporaryProfile(this, mResult)
        ProfileManager.startProfile(mResult, baseContext, "")
        val intent = Intent(this, OpenVPNService::class.java)
        intent.action = OpenVPNService.START_SERVICE
        bindService(intent, vpnConnection, Context.BIND_AUTO_CREATE)
        vpnBound = true
    }

    /**
     * In background no ad is shown: position 1 moves to the running state and any other position
     * to idle. In foreground, adRequested is set, position 2 shows the disconnecting UI, position
     * 4 is cached, and the interstitial for this position is shown.
     */
    fun showAd(adPosition: Int) {
        if (inBackground) {
            if (adPosition == 1) {
                showDisconnected()
            } else {
                showConnectUi()
            }
            return
        }
        adRequested = true
        if (adPosition == 2) {
            showConnectingUi()
        }
        AdManager.instance?.cacheAds(

            this@MainActivity,
            4,
            true,
            object : AdManager.CacheCallback {})
        AdManager.instance?.showInterstitialAd(
            this@MainActivity,
            adPosition,
            adPosition == 1,
            InterstitialAdCallback(adPosition, this@MainActivity)
        )
    }

    /**
     * Position 1 opens the success screen: the "us" screen with startActivity, others through the
     * launcher so their result codes return here. Position 2 opens the cancel screen with
     * serverTime. isActivityOpen keeps each screen from opening twice.
     */
    fun openResultPage(adPosition: Int) {
        if (inBackground) return
        if (adPosition == 1) {
            if (TextUtils.equals("us", VpnSessionState.defaultServer?.simplicityDesignation)) {
                if (!ActivityLauncher.isActivityOpen(ConnectSuccessActivity::class.java)) {
                    startActivity(Intent(this@MainActivity, ConnectSuccessActivity::class.java))
                }
            } else if (!ActivityLauncher.isActivityOpen(ConnectSuccessNoUsActivity::class.java)) {
                val intent = Intent(this@MainActivity, ConnectSuccessNoUsActivity::class.java)
                resultLauncher?.launch(intent)
            }
        } else if (adPosition == 2) {
            if (!ActivityLauncher.isActivityOpen(ConnectCancelActivity::class.java)) {
                val intent = Intent(this@MainActivity, ConnectCancelActivity::class.java)
                intent.putExtra("serverTime", serverTime)
                startActivity(intent)
            }
        }
    }

    /**
     * vpnStarting is always cleared, but the rest runs only while a VPN is active. The connected
     * profile is marked disconnected and NOPROCESS is posted. The service is asked to stop when
     * bound, and a RemoteException from that call is logged.
     */
    fun pauseVpn() {
        vpnStarting = false
        if (VpnStatus.isVPNActive()) {
            ProfileManager.setConntectedVpnProfileDisconnected(this)
            if (vpnService != null) {
                try {
                    VpnStatus.updateStateString(
                        "NOPROCESS", "", R.string.state_userpause,
                        ConnectionStatus.LEVEL_NOTCONNECTED
                    )
                    vpnService!!.stopVPN(false)
                } catch (e: RemoteException) {
                    VpnStatus.logException(e)
                }
            } else {
                VpnStatus.updateStateString(
                    "NOPROCESS", "", R.string.state_userpause,
                    ConnectionStatus.LEVEL_NOTCONNECTED
                )
            }
        }

    }

    /**
     * Only this connection sets and clears vpnService.
     */
    private val vpnConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            vpnService = IOpenVPNServiceInternal.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            vpnService = null
        }
    }

    /**
     * pathSegments must already be set, because it is dereferenced with !!. Candidate roots are
     * every leading prefix of the source path, plus external storage and "/". Under each root the
     * file name's trailing segments are tried from shortest to longest, and the first readable
     * file wins. Roots come from a HashSet, so their search order is not fixed.
     */
    private fun findFileInStorage(filename: String?): File? {
        if (filename == null || TextUtils.isEmpty(filename)) {
            return null
        }
        val externalStorage = Environment.getExternalStorageDirectory()
        var possibleFile: File?
        possibleFile = File("/")
        val rootpaths: MutableSet<File> = HashSet()
        // Candidate root directories built from the leading segments of the source path
        for (i in pathSegments!!.indices.reversed()) {
            var rootpath = ""
            if (i >= 0) for (j in 0..i) rootpath += "/" + pathSegments!![j]
            // A prefix with a ':' before its last '/' is treated as a storage-relative path. For
            // segments ["document", "primary:Download/conf.ovpn"], the text after ':' is
            // "Download/conf.ovpn". Decoding and dropping the last part gives "Download", which is
            // added under external storage and also as a relative File.
            if (rootpath.indexOf(':') != -1 && rootpath.lastIndexOf('/') > rootpath.indexOf(':')) {
                rootpath = rootpath.substring(rootpath.indexOf(':') + 1, rootpath.length)
                try {
                    rootpath = URLDecoder.decode(rootpath, "UTF-8")
                } catch (e: UnsupportedEncodingException) {
                    // keep the undecoded path
                }
                rootpath = rootpath.substring(0, rootpath.lastIndexOf('/'))
                rootpaths.add(File(externalStorage, rootpath))
            }
            rootpaths.add(File(rootpath))
        }
        rootpaths.add(externalStorage)
        rootpaths.add(possibleFile)
        // For "certs/ca.crt" the candidates are "ca.crt" first and then "certs/ca.crt" under each
        // root.
        val filesegs = filename.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (rp in rootpaths) {
            var suffix = ""
            for (i in filesegs.indices.reversed()) {
                suffix = if (i == filesegs.size - 1) filesegs[i] else filesegs[i] + "/" + suffix
                possibleFile = File(rp, suffix)
                if (possibleFile.canRead()) return possibleFile
            }
        }
        return null
    }

    /**
     * A missed lookup is logged only for a non-empty name. The result is returned unchanged either
     * way.
     */
    private fun resolveFile(filename: String?, type: FileType): File? {
        val possibleFile = findFileInStorage(filename)
        if (possibleFile == null && filename != null && filename != "") {
            Logger.d("2131820897" + filename)
        }
        return possibleFile
    }

}
