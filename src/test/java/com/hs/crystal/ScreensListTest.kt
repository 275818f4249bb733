/*
 * Exercises the list-driven screens against a local ApiServer. Before each test the VPN status,
 * the cached server list, the default server and the session information are reset; after it the
 * VPN status and session information are reset again. Helpers build activities through setup() and
 * force each RecyclerView to lay out at a fixed size so every row has a view holder. They also
 * read row bindings and bind OpenVPNService by hand for the server list. Tests click rows and read
 * what the screens stored in SpUtils, returned as activity results or started as intents.
 */
package com.hs.crystal

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.os.Build
import android.os.Looper
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.binding.SettingsItemBinding
import app.binding.TwoLabelBindingImpl
import app.vpn.network.VpnSessionState
import com.hotpot.crystal.R
import com.hs.crystal.entity.AppConfigurationEntity
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.pop.DialogConfirmCopy
import com.hs.crystal.utils.JsonUtils
import com.hs.crystal.view.RoundWebView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import zallador.SessionManager
import zallador.SpUtils

/** The list screens: server choice, settings and its choice screens, map info, web page. */
@RunWith(RobolectricTestRunner::class)
class ScreensListTest {
    private lateinit var server: ApiServer

    @Before
    fun startServer() {
        // A device always has an ANDROID_ID (the app's device id is made from it); Robolectric has none.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        server = ApiServer.start(0)
        pointAt(server.port())
        // The fields below live in singletons that outlive a test, so each one is reset before any
        // screen reads it.
        VpnSessionState.serverListJson = ""
        VpnSessionState.defaultServer = null
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
        SessionManager.getInstance()!!.information = null
    }

    @After
    fun stopServer() {
        server.stop()
        // What the map test set outlives it: a connected VPN, and caps of 0 that would stop every ad.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
        SessionManager.getInstance()!!.information = null
    }

    /** Idles the main looper until [done] holds, while answers arrive on other threads (10 s at most). */
    /** Lays the list out and returns its row views. */
    private fun rows(list: RecyclerView): List<View> {
        // Idling lets queued adapter work run first. The list is then measured and laid out at
        // 1080 by 4000 px so that each row gets a holder. A row left without a holder makes
        // findViewHolderForAdapterPosition return null and !! throw.
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * Throws at !! if the row was not inflated through data binding.
     */
    private fun setting(row: View) = DataBindingUtil.getBinding<SettingsItemBinding>(row)!!

    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** The server list binds OpenVPNService: hand it the service's binder as Android would. */
    private fun openChooseServer(): ChooseServerActivity {
        val app = RuntimeEnvironment.getApplication()
        // One intent, with the START_SERVICE action, is used both to create the service and to
        // call its onBind. The binder returned is registered under the service's component name,
        // so the activity's bindService call for that component receives it.
        val bind = Intent(app, OpenVPNService::class.java).setAction("de.blinkt.openvpn.START_SERVICE")
        val service = Robolectric.buildService(OpenVPNService::class.java, bind).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, OpenVPNService::class.java), service.onBind(bind))
        return open(ChooseServerActivity::class.java)
    }

    /**
     * A record holding only a designation and packingIp; no names are set.
     */
    private fun node(designation: String) =
        VPNListingEntity.DataDTO().apply { simplicityDesignation = designation; packingIp = "203.0.113.30" }

    @Test
    fun chooseServerListsNodesWithCurrentOnTopAndReturnsTheTappedOne() {
        VpnSessionState.defaultServer = node(FOREIGN)
        val activity = openChooseServer()
        val list = activity.findViewById<RecyclerView>(R.id.chooseList)
        // Polls until more than one row is listed, since the list fills from a server answer that
        // arrives on another thread.
        idleUntil { (list.adapter?.itemCount ?: 0) > 1 }

        val rows = rows(list)
        assertTrue(rows[0].isSelected)
        assertTrue(rows.drop(1).none { it.isSelected })
        // The first network load stores "us" as the default; the current one stays marked on top.
        assertEquals("us", VpnSessionState.defaultServer?.simplicityDesignation)

        // The top row is the server that was current when the screen opened. So the record
        // returned with code 100 under selcetServer carries FOREIGN, not the "us" now stored as
        // the default.
        rows[0].performClick()
        val shadow = shadowOf(activity)
        assertEquals(100, shadow.resultCode)
        val picked = JsonUtils.fromJson(shadow.resultIntent.getStringExtra("selcetServer"),
            VPNListingEntity.DataDTO::class.java)
        assertEquals(FOREIGN, picked.simplicityDesignation)
        assertFalse(shadow.resultIntent.getBooleanExtra("showDialog", true))
    }

    @Test
    fun settingsStoresTheSwitchAndOpensItsScreens() {
        val activity = open(SettingsActivity::class.java)
        val vpnRows = rows(activity.findViewById(R.id.vpnConnectionList))
        val general = rows(activity.findViewById(R.id.vpnGeneralList))

        // The switch starts checked, and the stored value is read with true as its fallback, so
        // false can only come from the tap writing it.
        val switch = setting(general[0]).notifSwitch
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(SpUtils.getInstance().getBoolean("COMMON_DATA", "Notification", true))
        // A tap on the row outside the switch stores nothing.
        general[0].performClick()
        assertFalse(SpUtils.getInstance().getBoolean("COMMON_DATA", "Notification", true))

        // Rows 2 to 5 each start WebActivity; each pair holds the title the started page must show
        // and the URL its web view must load.
        val pages = listOf(2 to ("Need Help" to "https://app-site.example/Help.html"),
            3 to ("About Us" to "https://app-site.example/"),
            4 to ("Privacy Policy" to "https://app-site.example/Privacy.html"),
            5 to ("Term of Service" to "https://app-site.example/Terms.html"))
        for ((row, page) in pages) {
            general[row].performClick()
            // nextStartedActivity removes the intent it returns, so each pass sees only the start
            // caused by its own click.
            val intent = shadowOf(activity).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            assertEquals(page.first, web.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(page.second, shadowOf(web.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl)
        }

        vpnRows[0].performClick()
        assertEquals(VpnProtocolActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        vpnRows[1].performClick()
        assertEquals(AutoConnectActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun userIdRowStoresAnIdAndItsDialogCopiesIt() {
        val activity = open(SettingsActivity::class.java)
        rows(activity.findViewById(R.id.vpnGeneralList))[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val userId = SpUtils.getInstance().getString("COMMON_DATA", "userId", "")
        // The stored id must be exactly ten digits; if nothing was stored, the fallback fails the
        // match.
        assertTrue(userId.matches(Regex("\\d{10}")))
        // find() walks the window's whole view tree depth first, so the dialog is located by its
        // type rather than by an id.
        val dialog = find(activity.window.decorView) { it is DialogConfirmCopy }!!
        assertEquals(userId, dialog.findViewById<TextView>(R.id.userIdNum).text.toString())
        dialog.findViewById<View>(R.id.copy).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals(userId, clipboard.primaryClip!!.getItemAt(0).text.toString())
        // Once Copy is tapped, the dialog's views have left the window, so the copy control is no
        // longer found.
        assertNull(activity.window.decorView.findViewById<View>(R.id.copy))
    }

    @Test
    fun choiceScreensStoreOneChoiceThatSettingsShows() {
        val protocol = open(VpnProtocolActivity::class.java)
        val list = protocol.findViewById<RecyclerView>(R.id.vpnConnectionList)
        // Each choice screen marks its chosen row through the icon's selected state; of the four
        // protocol rows, only the first is marked at the start.
        assertEquals(listOf(true, false, false, false), rows(list).map { setting(it).icon.isSelected })
        // rows() is called again after the click so the list lays out anew and the marks reflect
        // the stored choice.
        rows(list)[2].performClick()
        assertEquals("Open VPN(UDP)", SpUtils.getInstance().getString("COMMON_DATA", "VPNProtocol", "Auto"))
        assertEquals(listOf(false, false, true, false), rows(list).map { setting(it).icon.isSelected })

        val auto = open(AutoConnectActivity::class.java)
        rows(auto.findViewById(R.id.vpnConnectionList))[1].performClick()
        assertEquals("On Wi-Fi networks", SpUtils.getInstance().getString("COMMON_DATA", "AutoConnect", "Off"))

        // A SettingsActivity opened afterwards reads both stored choices into the select text of
        // its first two VPN rows.
        val settings = open(SettingsActivity::class.java)
        val vpnRows = rows(settings.findViewById(R.id.vpnConnectionList))
        assertEquals("Open VPN(UDP)", setting(vpnRows[0]).select.text.toString())
        assertEquals("On Wi-Fi networks", setting(vpnRows[1]).select.text.toString())
    }

    @Test
    fun mapInfoShowsGeoInfoAndRefreshAsksAgainForTheVpnAddress() {
        VpnSessionState.defaultServer = node(FOREIGN)
        val activity = open(VpnMapInfoActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.vpnInfoList)
        // Maps each row's title to its value, laying the list out again on every call so polling
        // sees current text.
        fun cells() = rows(list).associate { row ->
            DataBindingUtil.getBinding<TwoLabelBindingImpl>(row)!!.let { it.title.text.toString() to it.value.text.toString() }
        }
        // Each value reads "--" until the geo answer arrives, as mapInfoKeepsDashesWithoutAServer
        // shows.
        idleUntil { cells()["IP Address"] != "--" }

        // No VPN: the server answers for the caller's own address.
        assertEquals(mapOf("City" to "Localhost", "IP Address" to "127.0.0.1", "Country" to "Local",
            "Your Device" to Build.MODEL, "Security Level" to "Normal"), cells())
        assertEquals("127.0.0.1", activity.findViewById<TextView>(R.id.title).text.toString())

        // With the VPN up and localAssignee not 1, refresh asks for the server's address.
        SessionManager.getInstance()!!.information = AppConfigurationEntity.InformationDTO().apply { localAssignee = 2 }
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED)
        activity.findViewById<View>(R.id.refresh).performClick()
        // Polled on City because the refresh answer arrives asynchronously. The IP then equals the
        // packingIp that node() gave the default server, and the map web view loads a URL built
        // from the answer's coordinates.
        idleUntil { cells()["City"] == "Tokyo" }
        assertEquals("203.0.113.30", cells()["IP Address"])
        assertEquals("High", cells()["Security Level"])
        assertEquals("https://www.google.com/maps/@35.68,139.69,11z",
            shadowOf(activity.findViewById<RoundWebView>(R.id.webMaps)).lastLoadedUrl)
    }

    @Test
    fun otherKeysThanBackLeaveTheScreensAlone() {
        VpnSessionState.defaultServer = node(FOREIGN)
        // A volume-up press goes to each screen in turn; onKeyDown must return false and leave the
        // screen running. The class name is passed as the assertion message so a failure names the
        // screen.
        val volume = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)
        for (activity in listOf(openChooseServer(), open(SettingsActivity::class.java), open(VpnMapInfoActivity::class.java),
                open(PrivacyPolicyActivity::class.java), open(ConnectFailActivity::class.java),
                open(ConnectSuccessActivity::class.java), open(ConnectSuccessNoUsActivity::class.java))) {
            val name = activity.javaClass.simpleName
            assertFalse(name, activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume))
            assertFalse(name, activity.isFinishing)
        }
    }

    @Test
    fun mapInfoKeepsDashesWithoutAServer() {
        // startServer left no default server, so all five values keep "--".
        val activity = open(VpnMapInfoActivity::class.java)
        val values = rows(activity.findViewById(R.id.vpnInfoList))
            .map { DataBindingUtil.getBinding<TwoLabelBindingImpl>(it)!!.value.text.toString() }
        assertEquals(List(5) { "--" }, values)
    }

    /**
     * Checks the view itself before its children, in child order, and returns the first match or
     * null.
     */
    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    companion object {
        /**
         * A designation other than "us", which is the one the first network load stores as the
         * default.
         */
        const val FOREIGN = "jp"
    }
}
