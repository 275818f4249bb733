/*
 * Reads a VPN config from a Uri or from inline text, saves the resulting profile and may start the
 * connection. Reading and saving run on the caller's context; only the start or the failure report
 * switches to the main dispatcher. State is shared through the activity's vpnProfile, autoStart
 * and userPassword.
 */
package com.hs.crystal

import android.net.Uri
import android.text.TextUtils
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ProfileManager
import com.hotpot.crystal.R
import java.io.ByteArrayInputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.vpn.network.VpnSessionState
import zallador.Logger

internal suspend fun MainActivity.startImportTask(data: Uri, inline: String?) {
    try {
        val stream =
            if (data.scheme.equals("inline")) {
                inline?.let { ByteArrayInputStream(it.toByteArray()) }
            } else {
                contentResolver.openInputStream(data)
            }
        // With a null stream the import is skipped, but an existing vpnProfile is still renamed
        // and saved.
        if (stream != null) {
            importConfig(stream)
        }
        Logger.log("saveProfile vpnAutoStart=" + autoStart)
        val manager =
            ProfileManager.getInstance(this@startImportTask)
        if (vpnProfile != null) {
            // When defaultServer is null, the name becomes null.
            vpnProfile!!.mName = VpnSessionState.defaultServer?.packingIp
        }
        if (!TextUtils.isEmpty(userPassword)) {
            ConfigParser.applyEmbeddedUserAuth(vpnProfile, userPassword)
        }
        Logger.log("saveProfile mResult name=" + vpnProfile?.mName + " vpnAutoStart=" + autoStart)
        if (vpnProfile != null) {
            manager.addProfile(vpnProfile)
            ProfileManager.saveProfile(this@startImportTask, vpnProfile)
            manager.saveProfileList(this@startImportTask)
        }

        withContext(Dispatchers.Main) {
            // 需要时自动启动连接
            if (autoStart) {
                // Clearing the flag first means each request starts at most once.
                autoStart = false
                if (vpnProfile != null) {
                    prepareVpn(vpnProfile!!)
                } else {
                    showConnectUi()
                }
            }
        }
    } catch (e: IOException) {
        // Opening or reading failures both report the same message on the main thread, then log.
        withContext(Dispatchers.Main) {
            onConnectFailed("get config fail")
        }
        Logger.log(R.string.open_config_file_fail.toString() + ":" + e.localizedMessage)
    } catch (e: SecurityException) {
        withContext(Dispatchers.Main) {
            onConnectFailed("get config fail")
        }
        Logger.log(R.string.open_config_file_fail.toString() + ":" + e.localizedMessage)
    }
}
