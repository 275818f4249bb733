/*
 * Initialises the app and decides on each return to the foreground whether to open
 * HotStartActivity. onCreate stores the context, then, only in the main process, sets up
 * preferences, logging, ads and VpnConfig and registers with ActivityLauncher for onBackground and
 * onForeground. Both callbacks share VpnConfig.backgroundCount and VpnSessionState.adClicked:
 * leaving counts up unless an ad was clicked, and returning either clears the click flag or checks
 * the count.
 */
package com.hs.crystal

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import ad.manager.AdManager
import app.vpn.network.ApiManager
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import zallador.ActivityLauncher
import zallador.DeviceUtils
import zallador.Logger
import zallador.SpUtils
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import de.blinkt.openvpn.core.ICSOpenVPNApplication
import de.blinkt.openvpn.core.VpnStatus

class MyApplication : ICSOpenVPNApplication(), ActivityLauncher.LifecycleCallback {

    override fun onCreate() {
        super.onCreate()
        // Set before the process check, so getContext works in every process once onCreate has
        // run, and returns null before that.
        appContext = this
        if (isMainProcess(this)) {
            System.err.println("app onCreate " + this@MyApplication.packageName)
            SpUtils.getInstance().init(this)
            DeviceUtils.init(this)

            if (DeviceUtils.isDebuggable()) {
                Logger.addPrinter(Logger.DebugPrinter())
            }
            // Both values follow the debuggable flag, and the key is saved under COMMON_DATA/tKEY.
            val tKEY  = if (DeviceUtils.isDebuggable()) "YOUR_DEBUG_T_KEY" else "YOUR_RELEASE_T_KEY"
            VpnConfig.appId = if (DeviceUtils.isDebuggable()) 65332565 else 36557363

            SpUtils.getInstance().putString("COMMON_DATA", "tKEY", tKEY)

            ApiManager.getInstance()?.setDebugMode(DeviceUtils.isDebuggable())
            MobileAds.initialize(this) { }
            if (DeviceUtils.isDebuggable()) {
                MobileAds.setRequestConfiguration(RequestConfiguration.Builder().setTestDeviceIds(listOf("C5841819007905D553D8C71813D2EC22")).build())
            }
            ActivityLauncher.register(this)
            ActivityLauncher.addCallback(this)
        }
    }


    /**
     * Each background transition increments the counter unless the ad-click flag is set.
     */
    override fun onBackground(activity: Activity?) {
        val isAdClick = VpnSessionState.adClicked
        Logger.d("onBackground isAdClick=${isAdClick}")
        if (!isAdClick) {
            var count = VpnConfig.backgroundCount
            Logger.d("onBackground count=${count + 1}")
            VpnConfig.backgroundCount = count + 1
        }
    }



    override fun onForeground(activity: Activity?) {
        ActivityLauncher.finishActivity(AdActivity::class.java)
        val isAdClick = VpnSessionState.adClicked
        Logger.d("onForeground isAdClick=${isAdClick}")
        // A return caused by an ad click only clears the flag, so it neither counts nor shows a
        // hot start.
        if (isAdClick) {
            VpnSessionState.adClicked = false
        } else {
            var count = VpnConfig.backgroundCount
            Logger.d("onForeground count=${count}")
            // The first background gives 1 and may show the hot start, while the second gives 2
            // and is skipped, so at most every other return shows it.
            if (count % 2 == 1) {
                // firstEnter defaults to true until the privacy policy is agreed, so no hot start
                // comes before that.
                val firstEnter = SpUtils.getInstance().getBoolean("COMMON_DATA", "firstEnter", true)
                if (VpnStatus.isConnecting() || firstEnter || ActivityLauncher.isActivityOpen(ConnectCancelActivity::class.java)) {
                    //service go on or first enter
                    return
                }
                val interAd = AdManager.instance?.canShowInterstitial(6) ?: false
                if (interAd) {
                    Logger.d("onForeground startActivity")
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application
                    // context.
                    startActivity(Intent(this, HotStartActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
        }
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var appContext: Context? = null

        fun getContext(): Context? {
            return appContext
        }
    }

}
