/*
 * Fetches the ad list with the saved token and fixed request parameters and parses it. It then
 * caches an interstitial and hands routeOn to that call as its completion lambda. routeOn picks
 * the next screen from the firstEnter flag and finishes this activity.
 */
package com.hs.crystal

import ad.manager.AdCacheManager
import ad.manager.AdManager
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import app.binding.ProgressImageBinding
import app.vpn.network.ApiManager
import app.vpn.network.ResponseCallback
import app.vpn.network.VpnConfig
import com.hotpot.crystal.R
import com.hs.crystal.base.BaseActivity
import retrofit2.Call
import zallador.DeviceUtils
import zallador.SpUtils

/**
 * The app's start: shows activity_index while it gets the ad list and caches the app-start
 * interstitial (place 0), then opens the privacy policy on the first entry and the tap page after
 * it. A failed answer routes on at once.
 */
class LauncherActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ProgressImageBinding>(this, R.layout.activity_index)
        val params = HashMap<String, Any?>().apply {
            put("applyKey", VpnConfig.appId)
            put("triggerId", DeviceUtils.getUserDeviceId())
            put("pallet", 0)
            put("acknowledge", "acknowledge")
        }
        val call = ApiManager.getInstance()?.service?.fetchAdvertisingList(
            SpUtils.getInstance().getString("COMMON_DATA", "token", ""), params)
        call?.enqueue(object : ResponseCallback<String>() {
            override fun onSuccess(result: String) {
                AdCacheManager.getInstance()?.parseAdResponse(result)
                // Cached under the unit that the privacy policy and the tap page read place 0 from.
                AdManager.instance?.cacheInterstitial(this@LauncherActivity, 0, false) { routeOn() }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                // super keeps the default failure log before routing on.
                super.onFailure(call, t)
                routeOn()
            }
        }) ?: routeOn()
    }

    private fun routeOn() {
        // A missing firstEnter key reads as true, so the privacy policy opens.
        val firstEnter = SpUtils.getInstance().getBoolean("COMMON_DATA", "firstEnter", true)
        val next = if (firstEnter) PrivacyPolicyActivity::class.java else StartIndexActivity::class.java
        startActivity(Intent(this, next))
        // Finishing removes this activity from the back stack, so Back does not return here.
        finish()
    }
}
