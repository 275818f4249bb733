/*
 * Reacts to interstitial ad events for MainActivity, and the type fixed per instance chooses the
 * UI step taken when an ad is ready. A click closes the ad activity, and a failure to show retries
 * caching. onAdReady updates the UI, opens the result page, shows the ad if asked, then resets the
 * request and connection state.
 */
package com.hs.crystal

import ad.manager.AdManager
import com.google.android.gms.ads.AdActivity
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.vpn.network.VpnConfig
import zallador.ActivityLauncher

class InterstitialAdCallback(
    private val type: Int,
    private val activity: MainActivity,
) : AdManager.InterstitialCallback {
    override fun onAdClicked() {
        // AdActivity is the Google Mobile Ads activity that hosts full-screen ads, so a click
        // closes it.
        ActivityLauncher.finishActivity(AdActivity::class.java)
    }

    override fun onAdNotShown() {
        // Caching is retried with the same type, and the flag is true only for type 1.
        AdManager.instance?.cacheInterstitial(activity, type, type == 1, null)
    }

    override fun onAdReady(
        interstitialAd: InterstitialAd?,
        isShow: Boolean,
    ) {
        // Only types 1 and 2 update the UI here; the result page below opens for every type.
        if (type == 1) {
            activity.resumeAdPending = true
            activity.showDisconnected()
        } else if (type == 2) {
            activity.showConnectUi()
        }
        activity.openResultPage(type)
        // A ready ad flagged not to show is skipped, but the state below is still reset.
        if (isShow && interstitialAd != null) {
            // The VPN state is read at the moment of showing and passed along.
            AdManager.instance?.showFullScreenAd(activity, interstitialAd, VpnStatus.isVPNActive())
        }
        activity.adRequested = false
        VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
