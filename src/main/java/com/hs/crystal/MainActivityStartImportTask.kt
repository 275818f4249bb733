package com.hs.crystal

import android.net.Uri
import android.text.TextUtils
import com.hs.crystal.entity.VPNListingEntity
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ProfileManager
import com.hotpot.crystal.R
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.vpn.network.VpnSessionState
import zallador.Logger

/**
 * UI steps are wrapped in Dispatchers.Main, so callers may run this on a background dispatcher.
 */
internal suspend fun MainActivity.startImportTask(data: Uri, inline: String?) {
    try {
        val stream =
            if (data.scheme.equals("inline")) {
                inline?.let { ByteArrayInputStream(it.toByteArray()) }
            } else {
                contentResolver.openInputStream(data)
            }
        if (stream != null) {
            importConfigFor(this@startImportTask, stream)
        }
        Logger.log("saveProfile vpnAutoStart=" + isAutoStart(this@startImportTask))
        var manager =
            ProfileManager.getInstance(this@startImportTask)
        if (getVpnProfile(this@startImportTask) != null) {
            val alteredProfile: VpnProfile? = getVpnProfile(this@startImportTask)
            val connectionSettings: VPNListingEntity.DataDTO? = VpnSessionState.defaultServer
            // The profile name becomes the default server's packingIp, or null when no default
            // server is set.
            alteredProfile!!.mName = connectionSettings?.packingIp
        }
        // Credentials are applied only when a non-empty password is stored.
        if (!TextUtils.isEmpty(getUserPassword(this@startImportTask))) {
            ConfigParser.applyEmbeddedUserAuth(getVpnProfile(this@startImportTask), getUserPassword(this@startImportTask))
        }
        Logger.log("saveProfile mResult name=" + getVpnProfile(this@startImportTask)?.mName + " vpnAutoStart=" + isAutoStart(this@startImportTask))
        if (getVpnProfile(this@startImportTask) != null) {
            manager.addProfile(getVpnProfile(this@startImportTask))
            ProfileManager.saveProfile(this@startImportTask, getVpnProfile(this@startImportTask))
            manager.saveProfileList(this@startImportTask)
        }

        withContext(Dispatchers.Main) {
            // 需要时自动启动连接
            if (isAutoStart(this@startImportTask)) {
                // The flag is cleared before connecting so that a later import does not auto-start
                // again.
                setAutoStart(this@startImportTask, false)
                if (getVpnProfile(this@startImportTask) != null) {
                    prepareVpnFor(this@startImportTask, getVpnProfile(this@startImportTask)!!)
                } else {
                    showConnectUiFor(this@startImportTask)
                }
            }
        }
    } catch (e: IOException) {
        // IOException and SecurityException get the same failure message; any other exception
        // propagates to the caller.
        withContext(Dispatchers.Main) {
            showConnectFailed(this@startImportTask, "get config fail")
        }
        Logger.log(R.string.open_config_file_fail.toString() + ":" + e.localizedMessage)
    } catch (e: SecurityException) {
        withContext(Dispatchers.Main) {
            showConnectFailed(this@startImportTask, "get config fail")
        }
        Logger.log(R.string.open_config_file_fail.toString() + ":" + e.localizedMessage)
    }
}
