/*
 * Shows the privacy policy and, on agreement, records the first entry, shows an interstitial and
 * moves on to MainActivity. PolicyClickHandler receives the layout's clicks. Agreeing hands
 * control to AdManager.showInterstitial, whose callbacks drive navigation, update
 * VpnConfig.lastAdTime and re-cache when no ad was shown, while declining or Back only close the
 * screen.
 */
package com.hs.crystal

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import ad.manager.AdManager
import androidx.databinding.DataBindingUtil
import app.binding.PrivacyPolicyBinding
import zallador.ActivityLauncher
import zallador.DeviceUtils
import zallador.Logger
import zallador.SpUtils
import app.vpn.network.VpnConfig
import com.gyf.immersionbar.ImmersionBar
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import de.blinkt.openvpn.core.VpnStatus
import android.content.Intent
import com.google.android.gms.ads.interstitial.InterstitialAd

class PrivacyPolicyActivity : BaseActivity() {

    private var binding: PrivacyPolicyBinding? = null
    /**
     * Set on the first agree tap and never cleared, so repeated taps cannot start a second ad
     * flow.
     */
    private var agreed = false
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this, false).apply {
            transparentStatusBar()
            statusBarDarkFont(true)
            init()
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy)
        binding?.setHandler(PolicyClickHandler())

        if (DeviceUtils.isDebuggable()) {
            MobileAds.setRequestConfiguration(
                RequestConfiguration.Builder()
                    .setTestDeviceIds(listOf("C5841819007905D553D8C71813D2EC22"))
                    .build()
            )
        }
    }

    inner class PolicyClickHandler {
        fun onAgreeClick(view: View) {
            if (agreed) return
            Logger.i("go it")
            agreed = true
            showLoading()
            // Clearing firstEnter lets MyApplication.onForeground start offering hot starts, and
            // the timestamp records when agreement happened.
            SpUtils.getInstance().putBoolean("COMMON_DATA","firstEnter",false)
            SpUtils.getInstance().putLong("COMMON_DATA","FirstEnterTime",System.currentTimeMillis())
            // Slot 0 is requested and navigation waits for onAdReady, which is the only place the
            // loading indicator is dismissed.
            AdManager.instance?.showInterstitial(
                    this@PrivacyPolicyActivity, 0, false, object : AdManager.InterstitialCallback {
                override fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean) {
                    Logger.i("go it end")
                    dismissLoading()
                    VpnConfig.lastAdTime = System.currentTimeMillis()
                    // MainActivity starts and this screen finishes before the ad, which is then
                    // shown only when isShow is true and an ad came back.
                    startActivity(Intent(this@PrivacyPolicyActivity, MainActivity::class.java))
                    finish()
                    if(isShow && interstitialAd != null){
                        AdManager.instance?.showFullScreenAd(this@PrivacyPolicyActivity,interstitialAd,VpnStatus.isVPNActive())
                    }
                }

                override fun onAdClicked() {
                    ActivityLauncher.finishActivity(AdActivity::class.java)
                }

                override fun onDismiss() {
                    // Dismissal refreshes lastAdTime again, so it also marks the end of the ad.
                    VpnConfig.lastAdTime = System.currentTimeMillis()
                }

                override fun onAdNotShown() {
                    // With nothing shown, another slot 0 interstitial is cached for the current
                    // VPN state, without a callback.
                    AdManager.instance?.cacheInterstitial(
                        this@PrivacyPolicyActivity,
                        0,
                        VpnStatus.isVPNActive(),
                        null
                    )
                }
            })
        }

        fun onDeclineClick(view: View) {
            finish()
        }
    }
    

    
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // A press of Back closes this screen, and the default handling still runs afterwards.
        if(keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_DOWN){
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }
}
