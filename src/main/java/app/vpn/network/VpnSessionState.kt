/*
 * Keeps the current session's chosen servers, click flag and cached server-list JSON as
 * process-wide mutable fields of one object.
 */
package app.vpn.network

import com.hs.crystal.entity.IPServerEntity
import com.hs.crystal.entity.VPNListingEntity

object VpnSessionState {
    var selectedServer: VPNListingEntity.DataDTO? = null
    var defaultServer: VPNListingEntity.DataDTO? = null
    var ipServer: IPServerEntity.GenDTO? = null
    var adClicked = false
    var serverListJson = ""
}
