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
    /**
     * A null or unrecognised state matches no branch and changes nothing.
     */
    fun applyState() {
        when (state) {
            "CONNECTED" -> {
                activity.isVpnStarting = true
                activity.vpnStartTimer?.cancel()
                showConnectingUiFor(activity)
                showAdFor(activity, 1)
            }
            "NONETWORK" -> {
                VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
                activity.isVpnFailed = true
                activity.autoUnlinkTimer?.cancel()
                activity.connectTimeoutTimer?.cancel()
                activity.isVpnStarting = false
                activity.isConnecting = false
                // The failure screen opens only if one is not already open, so repeated NONETWORK
                // reports show it once.
                if (!ActivityLauncher.isActivityOpen(ConnectFailActivity::class.java)) {
                    activity.vpnPermissionLauncher?.launch(
                        Intent(activity, ConnectFailActivity::class.java).putExtra("status", "network error")
                    )
                }
                showConnectUiFor(activity)
                pauseVpnFor(activity)
            }
            "GET_CONFIG", "AUTH" -> activity.isConnecting = true
            "DISCONNECTED" -> {
                activity.autoUnlinkTimer?.cancel()
                activity.connectTimeoutTimer?.cancel()
                val intent = Intent(activity, ConnectCancelActivity::class.java)
                // ConnectCancelActivity receives the elapsed session time under the "serverTime"
                // extra.
                intent.putExtra("serverTime", activity.elapsedTime.get())
                activity.startActivity(intent)
                showConnectUiFor(activity)
                pauseVpnFor(activity)
            }
            "USER_VPN_PERMISSION_CANCELLED" -> {
                VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
                activity.autoUnlinkTimer?.cancel()
                activity.connectTimeoutTimer?.cancel()
                activity.isVpnStarting = false
                showConnectUiFor(activity)
            }
            "NOPROCESS" -> {
                activity.isVpnStarting = false
                // isConnecting is set by GET_CONFIG or AUTH. Losing the process during that phase
                // counts as a failed connect.
                if (activity.isConnecting) {
                    VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
                    activity.isVpnFailed = true
                    pauseVpnFor(activity)
                    showConnectUiFor(activity)
                    activity.isConnecting = false
                    if (!isInBackground(activity)) {
                        activity.vpnPermissionLauncher?.launch(
                            Intent(activity, ConnectFailActivity::class.java).putExtra("status", "get config fail")
                        )
                    } else {
                        // No failure screen opens while in the background, so the failed flag is
                        // cleared again.
                        activity.isVpnFailed = false
                    }
                } else if (activity.isVpnEnded) {
                    activity.isVpnEnded = false
                    activity.serverTime = activity.elapsedTime.get().toString()
                    // Falls back to 1 minute without session information. For example, 1 gives
                    // 60000 ms, so the ad shows only for sessions shorter than a minute.
                    val autoUnlinkMinute = SessionManager.getInstance()?.information?.autoUnlinkMinute ?: 1
                    if (activity.elapsedTimeMillis < autoUnlinkMinute * 60000) {
                        showAdFor(activity, 2)
                    }
                }
            }
        }
    }
}
