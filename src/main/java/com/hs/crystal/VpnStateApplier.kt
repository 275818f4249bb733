/*
 * Maps a VPN state name onto MainActivity's flags, timers, screens and ads. applyState is the
 * single entry. Each recognised name updates fields such as vpnStarting, connecting and vpnFailed,
 * cancels timers and switches the UI, while null or any other name matches no branch and changes
 * nothing. GET_CONFIG and AUTH mark a connect in progress, so a later NOPROCESS is read as a
 * failure rather than as the end of a session.
 */
package com.hs.crystal

import android.content.Intent
import app.vpn.network.VpnConfig
import de.blinkt.openvpn.core.ConnectionStatus
import zallador.ActivityLauncher
import zallador.SessionManager

class VpnStateApplier(
    private val state: String?,
    private val activity: MainActivity
) {
    fun applyState() {
        when (state) {
            "CONNECTED" -> {
                activity.vpnStarting = true
                activity.vpnStartTimer?.cancel()
                activity.showConnectingUi()
                activity.showAd(1)
            }
            "NONETWORK" -> {
                VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
                activity.vpnFailed = true
                activity.autoUnlinkTimer?.cancel()
                activity.connectTimeoutTimer?.cancel()
                activity.vpnStarting = false
                activity.connecting = false
                // The failure screen is launched only if it is not already open, so repeated
                // NONETWORK states open it once.
                if (!ActivityLauncher.isActivityOpen(ConnectFailActivity::class.java)) {
                    activity.resultLauncher?.launch(
                        Intent(activity, ConnectFailActivity::class.java).putExtra("status", "network error")
                    )
                }
                activity.showConnectUi()
                activity.pauseVpn()
            }
            "GET_CONFIG", "AUTH" -> activity.connecting = true
            "DISCONNECTED" -> {
                activity.autoUnlinkTimer?.cancel()
                activity.connectTimeoutTimer?.cancel()
                val intent = Intent(activity, ConnectCancelActivity::class.java)
                // The session's elapsed time goes to the cancel screen as serverTime.
                intent.putExtra("serverTime", activity.elapsedTime.get())
                activity.startActivity(intent)
                activity.showConnectUi()
                activity.pauseVpn()
            }
            "USER_VPN_PERMISSION_CANCELLED" -> {
                // Unlike the other failures, a cancelled permission neither pauses the VPN nor
                // shows a failure screen.
                VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
                activity.autoUnlinkTimer?.cancel()
                activity.connectTimeoutTimer?.cancel()
                activity.vpnStarting = false
                activity.showConnectUi()
            }
            "NOPROCESS" -> {
                activity.vpnStarting = false
                // connecting is set by GET_CONFIG or AUTH. Losing the process during that phase
                // counts as a failed connect.
                if (activity.connecting) {
                    VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
                    activity.vpnFailed = true
                    activity.pauseVpn()
                    activity.showConnectUi()
                    activity.connecting = false
                    if (!activity.inBackground) {
                        activity.resultLauncher?.launch(
                            Intent(activity, ConnectFailActivity::class.java).putExtra("status", "get config fail")
                        )
                    } else {
                        // In the background no failure screen is launched and vpnFailed is reset,
                        // so the failure is not kept for later.
                        activity.vpnFailed = false
                    }
                } else if (activity.vpnEnded) {
                    activity.vpnEnded = false
                    activity.serverTime = activity.elapsedTime.get().toString()
                    // With the default of 1 minute the limit is 60000 ms, so a session ended at
                    // 45000 ms shows ad 2 and one at 90000 ms does not.
                    val autoUnlinkMinute = SessionManager.getInstance()?.information?.autoUnlinkMinute ?: 1
                    if (activity.elapsedMillis < autoUnlinkMinute * 60000) {
                        activity.showAd(2)
                    }
                }
            }
        }
    }
}
