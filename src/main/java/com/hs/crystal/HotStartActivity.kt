/*
 * Shows a progress screen that ends either when a countdown runs out or when the interstitial ad
 * for slot 6 reports back. If the VPN connection status is LEVEL_START, the screen closes at once,
 * both in onCreate and in onResume. Otherwise onCreate resets backgroundCount and starts a 5 s
 * timer that raises progress by 20 per tick, and each resume schedules showAd 2 s later on the
 * main-thread handler. onDestroy clears the handler and the timer so that neither fires after the
 * activity is gone.
 */
package com.hs.crystal

import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.databinding.DataBindingUtil
import com.google.android.gms.ads.AdActivity
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import ad.manager.AdManager
import zallador.ActivityLauncher
import zallador.DeviceUtils
import zallador.Logger
import app.vpn.network.VpnConfig
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.MobileAds
import app.binding.RoundImageBinding

class HotStartActivity : BaseActivity() {
    private var binding: RoundImageBinding? = null
    /**
     * Starts at 10 and gains 20 per countdown tick. For example, four ticks give 90. It is forced
     * to 100 when the ad callback arrives.
     */
    private var progress = 10
    private var handler = Handler(Looper.getMainLooper())
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hot_start)
        // Only debuggable builds register the listed test device with MobileAds, before any ad is
        // requested here.
        if (DeviceUtils.isDebuggable()) {
            val requestConfiguration = RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("C5841819007905D553D8C71813D2EC22")).build()
            MobileAds.setRequestConfiguration(requestConfiguration)
        }

        // In the LEVEL_START state the screen closes at once, before backgroundCount is reset or the
        // countdown starts.
        if (VpnConfig.connectionStatus == ConnectionStatus.LEVEL_START) {
            finish()
            return
        }
        VpnConfig.backgroundCount=0
        startCountdown()

    }

    override fun onDestroy() {
        // Removing callbacks stops a pending showAd from running on a destroyed activity.
        // Cancelling the timer stops onFinish from calling finish again.
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        // Checked again on every resume, because the status can change while the screen is paused.
        if (VpnConfig.connectionStatus == ConnectionStatus.LEVEL_START) {
            finish()
            return
        }
        // A resume within the 2 s replaces the pending ad runnable instead of adding another.
        handler.removeCallbacksAndMessages(null)
        handler.postDelayed(object : Runnable {
            override fun run() {
                handler.removeCallbacks(this)
                showAd()
            }
        }, 2000)
    }



    /**
     * Requests interstitial slot 6 and passes in whether the VPN is active. A click opens
     * AdActivity, and a not-shown result only caches slot 6 for later.
     */
    private fun showAd() {
        AdManager.instance?.showInterstitialAd(
        this, 6, VpnStatus.isVPNActive(),
        object : AdManager.InterstitialCallback {
            override fun onAdClicked() {
                ActivityLauncher.launch(AdActivity::class.java)
            }

            override fun onAdNotShown() {
                AdManager.instance?.cacheInterstitial(this@HotStartActivity,6, VpnStatus.isVPNActive(), null)
            }

            override fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean) {
                Logger.log("AdLoadUtils ad show=$isShow")
                // The ad is displayed only when isShow is true, the activity is not destroyed and
                // the ad is non-null.
                if (isShow) {
                    if (!ActivityLauncher.isActivityDestroyed(this@HotStartActivity)) {
                        Logger.log("AdLoadUtils hot isActivityDestroy=$isShow")
                        if (interstitialAd != null) {
                            AdManager.instance?.showFullScreenAd(
                                this@HotStartActivity,
                                interstitialAd,
                                VpnStatus.isVPNActive()
                            )
                        }

                    }
                }
                // Whether or not an ad was shown, the countdown stops, the bar is filled and the
                // screen closes.
                countDownTimer?.cancel()
                progress = 100
                binding?.progressK?.progress = progress
                finish()
            }
            override fun onDismiss() {
                super.onDismiss()
            }
        }
    )
    }

    private fun startCountdown() {
        // Cancels any earlier timer so that only one countdown changes progress.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                progress += 20
                binding?.progressK?.progress = progress
            }

            override fun onFinish() {
                // Closes the screen even if no ad has reported yet. onDestroy then drops the
                // pending ad runnable.
                finish()
            }
        }
        countDownTimer?.start()
    }


}
