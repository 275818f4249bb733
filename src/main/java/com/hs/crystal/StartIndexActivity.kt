/*
 * Shows an entry screen in one of two modes, chosen by the boolean extra "index_data". In index
 * mode, a tap records first entry in preferences and requests an interstitial. MainActivity opens
 * only when the ad callback reports ready. In the other mode, a tap or Back returns result code
 * 104 and finishes. The clicked flag makes the container act on the first tap only.
 */
package com.hs.crystal

import ad.manager.AdManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import app.binding.ContainerBinding
import app.vpn.network.VpnConfig
import com.google.android.gms.ads.AdActivity
import com.gyf.immersionbar.ImmersionBar
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import de.blinkt.openvpn.core.VpnStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import zallador.ActivityLauncher
import zallador.Logger
import zallador.SpUtils

class StartIndexActivity : BaseActivity() {

    private var clicked: Boolean = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val b: ImmersionBar = ImmersionBar.with(this, false)
        b.transparentStatusBar()
        b.transparentNavigationBar()
        b.init()

        val binding: ContainerBinding? = DataBindingUtil.setContentView(this, R.layout.activity_start_index)
        // When the extra is missing, the screen uses index mode.
        val index: Boolean = getIntent().getBooleanExtra("index_data", true)
        binding?.container?.setOnClickListener(View.OnClickListener {
            if (clicked) return@OnClickListener
            clicked = true
            if (index)
                proceedToMain()
            else {
                setResult(104, null)
                finish()
            }
        })
        
        // In index mode, Back just finishes without calling proceedToMain, so the firstEnter flag
        // is left unchanged.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!index) {
                    setResult(104, null)
                }
                finish()
            }
        })
    }

    private fun proceedToMain() {
        // Both values are written before the ad request, so they are saved even if no ad callback
        // ever arrives.
        SpUtils.getInstance().putBoolean("COMMON_DATA", "firstEnter", false)
        SpUtils.getInstance().putLong("COMMON_DATA", "FirstEnterTime", System.currentTimeMillis())
        
        // Placement 0 is requested with the VPN flag fixed to false. The later calls pass the live
        // VPN state.
        AdManager.instance?.showInterstitial(this, 0, false, object : AdManager.InterstitialCallback {
            override fun onAdClicked() {
                ActivityLauncher.finishActivity(AdActivity::class.java)
            }

            override fun onAdReady(interstitialAd: InterstitialAd?, showAd: Boolean) {
                Logger.i("go it end")
                dismissLoading()
                VpnConfig.lastAdTime = System.currentTimeMillis()
                // MainActivity is started and this screen finished whether or not showAd is true.
                // The ad, if any, is shown afterwards.
                startActivity(Intent(this@StartIndexActivity, MainActivity::class.java))
                finish()
                if (showAd && interstitialAd != null) {
                    AdManager.instance?.showFullScreenAd(this@StartIndexActivity, interstitialAd, VpnStatus.isVPNActive())
                }
            }

            override fun onAdNotShown() {
                // This path neither navigates nor finishes; it only caches an interstitial for
                // placement 0.
                AdManager.instance?.cacheInterstitial(this@StartIndexActivity, 0, VpnStatus.isVPNActive(), null)
            }

            // lastAdTime is set again on dismissal, so it reflects when the ad closed.
            override fun onDismiss() {
                VpnConfig.lastAdTime = System.currentTimeMillis()
            }
        })
    }
}
