package app.vpn.network

import com.hotpot.crystal.R
import de.blinkt.openvpn.core.ConnectionStatus

/**
 * countryFlags keys are lowercase two-letter codes, with "gb" rather than "uk". A code in another
 * case, or one not listed, gets null from the map.
 */
object VpnConfig {
    /** 请求 Token 时作为 appId 上报 */
    var appId = 65332565

    /** VPN 连接状态 */
    var connectionStatus: ConnectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED

    /** Background transitions counted by MyApplication; HotStartActivity sets it back to 0. */
    var backgroundCount: Int = 0

    /** Exits from the secondary screens; every second exit shows an interstitial. */
    var exitCount: Int = 0

    var lastAdTime: Long = 0

    /** 国家代码对应的国旗图标 */
    val countryFlags: MutableMap<String, Int> = mutableMapOf(
        "us" to R.mipmap.icon_united_states,
        "fr" to R.mipmap.icon_france,
        "it" to R.mipmap.icon_italy,
        "de" to R.mipmap.icon_germany,
        "nl" to R.mipmap.icon_netherlands,
        "hk" to R.mipmap.icon_hong_kong,
        "ch" to R.mipmap.icon_switzerland,
        "es" to R.mipmap.icon_spain,
        "sg" to R.mipmap.icon_singapore,
        "jp" to R.mipmap.icon_japan,
        "ca" to R.mipmap.icon_canada,
        "gb" to R.mipmap.icon_britain,
        "au" to R.mipmap.icon_australia
    )
}
