/*
 * Drives MainActivity's connect flow under Robolectric against a local ApiServer, and checks which
 * result page each outcome opens and what VpnStatus reports. Each test builds the home screen with
 * a chosen default server and taps the control. The test then plays the system's part: it answers
 * launched activities through receiveResult and runs OpenVPNService itself from the start intent
 * the app recorded. The started helpers drain Robolectric's one-shot launch queue into seen, so a
 * later lookup still finds an earlier launch. setUp must start the server and hand its port to
 * pointAt before home builds any activity.
 */
package com.hs.crystal

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import apiserver.ApiServer
import app.binding.MainActivityBinding
import app.vpn.network.VpnSessionState
import com.google.android.gms.ads.MobileAds
import com.hotpot.crystal.R
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.utils.JsonUtils
import de.blinkt.openvpn.VpnProfile
import de.blinkt.openvpn.core.ConfigParser
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import java.io.StringReader
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import zallador.SessionManager

@RunWith(RobolectricTestRunner::class)
class VpnConnectionTest {
    /**
     * A getter, so each access reads the application Robolectric made for the current test.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer
    /**
     * Stays null until home builds an activity, and tearDown takes it through pause, stop and
     * destroy.
     */
    private var controller: ActivityController<MainActivity>? = null
    /**
     * Holds every launch intent popped from the shadow queue so far; nextStartedActivity removes
     * what it returns, so only this list lets a launch be matched more than once.
     */
    private val seen = ArrayList<Intent>()
    /**
     * Action of the consent intent that VpnService.prepare returns once setPrepareResult is given
     * it; the permission test finds the app's launch by this action.
     */
    private val PREPARE = "android.net.vpn.PREPARE"

    // Node ids of the server stand-in's data file; 99 is unknown to it.
    private fun node(id: Int, code: String) = JsonUtils.fromJson(
        """{"id":$id,"simplicityDesignation":"$code","packingIp":"192.0.2.$id","appellationNames":{"en":"$code"}}""",
        VPNListingEntity.DataDTO::class.java
    )

    @Before
    fun setUp() {
        // Robolectric creates and binds the service for bindService; started services are left to the test.
        System.setProperty("robolectric.bindRealServices", "true")
        // Gives the app an ANDROID_ID, which Robolectric leaves unset.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        ShadowVpnService.setPrepareResult(null) // VPN permission granted
        // Port 0 asks for any free port, and port() reports the one taken.
        server = ApiServer.start(0)
        pointAt(server.port())
        // VpnStatus is process-wide and outlives a test, so it is put back to not connected and
        // isVPNActive starts false.
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
        SessionManager.getInstance()!!.information = null // fetched from the stand-in on the first tap
        MobileAds.loadLatencyMillis = 0 // ads answer at once
    }

    @After
    fun tearDown() {
        // The ?. chain skips this when a test failed before home built an activity.
        controller?.pause()?.stop()?.destroy()
        server.stop()
        // Cleared so the property does not reach other test classes run in the same JVM.
        System.clearProperty("robolectric.bindRealServices")
    }

    private fun home(default: VPNListingEntity.DataDTO?): MainActivity {
        // Set before the activity is built so it is in place from the first lifecycle pass; null
        // makes a tap open ChooseServerActivity instead of connecting.
        VpnSessionState.defaultServer = default
        // setup() runs create, start, resume and makes the activity visible in one call.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        return controller!!.get()
    }

    private fun tapStart(a: MainActivity) {
        // The same control connects when idle and disconnects when connected, as the tests below
        // rely on.
        a.findViewById<View>(R.id.controlBg).performClick()
    }

    /**
     * Runs the main looper's due tasks and moves Robolectric's clock on by d; with ZERO it only
     * runs what is already due.
     */
    private fun idle(d: Duration = Duration.ZERO) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /** Idles the main looper until [cond] holds, while answers arrive on other threads. */
    private fun waitFor(what: String, timeoutMs: Long = 8000, cond: () -> Boolean) {
        // The wait is bounded by real time, not looper time, because the answers come from other
        // threads that idle() cannot advance.
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for $what")
            idle()
            // The short sleep lets those threads post before the next idle.
            Thread.sleep(10)
        }
    }

    private fun started(match: (Intent) -> Boolean): Intent? {
        // Pops the queue until nextStartedActivity gives null, so no launch is lost; lastOrNull
        // then returns the newest match.
        while (true) seen.add(shadowOf(app).nextStartedActivity ?: break)
        return seen.lastOrNull(match)
    }

    /**
     * Matches by component class name, so intents without a component, such as the permission
     * request, never match.
     */
    private fun started(cls: Class<*>) = started { it.component?.className == cls.name }

    private fun awaitStarted(cls: Class<*>): Intent {
        waitFor(cls.simpleName) { started(cls) != null }
        return started(cls)!!
    }

    /**
     * Only starts that carry a profile UUID extra count; other services the app starts are left
     * out.
     */
    private fun vpnStarts() =
        shadowOf(app).allStartedServices.filter { it.hasExtra(OpenVPNService.EXTRA_PROFILE_UUID) }

    /** Waits for the n-th start of the VPN service and runs it as the system would. */
    private fun runVpn(n: Int = 1) {
        waitFor("VPN start $n") { vpnStarts().size >= n }
        // Builds the service from the n-th recorded start and delivers onStartCommand with flags 0
        // and startId n.
        Robolectric.buildService(OpenVPNService::class.java, vpnStarts()[n - 1]).create().startCommand(0, n)
        // Four seconds of looper time let the work the service posts run.
        idle(Duration.ofSeconds(4))
    }

    private fun result(a: Activity, request: Intent, code: Int, data: Intent? = null) {
        // Robolectric matches request against the activity's recorded startActivityForResult calls
        // and delivers code and data to onActivityResult.
        shadowOf(a).receiveResult(request, code, data)
        idle()
    }

    private fun connect(a: MainActivity) {
        tapStart(a)
        runVpn()
        waitFor("connected") { VpnStatus.isVPNActive() && !VpnStatus.isConnecting() }
    }

    @Test
    fun connectOpensResultPage() {
        // A us node is expected to lead to ConnectSuccessActivity, while the de node in the next
        // test leads to ConnectSuccessNoUsActivity.
        val a = home(node(1, "us"))
        connect(a)
        awaitStarted(ConnectSuccessActivity::class.java)
        assertNull(started(ConnectSuccessNoUsActivity::class.java))
        idle(Duration.ofSeconds(5)) // the session countdown runs; home shows its time
        // The home layout root is the first child of android.R.id.content, and its binding holds
        // vpnConnectedTime.
        val shown = DataBindingUtil.getBinding<MainActivityBinding>(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
            .vpnConnectedTime.text.toString()
        // The label and elapsedTime must agree, and after five looper seconds the label may no
        // longer read zero.
        assertEquals(a.elapsedTime.get(), shown)
        assertNotEquals("00:00:00", shown)
    }

    @Test
    fun disconnectOpensCancelPageWithSessionTime() {
        val a = home(node(2, "de"))
        connect(a)
        awaitStarted(ConnectSuccessNoUsActivity::class.java)
        idle(Duration.ofSeconds(5))
        tapStart(a)
        idle(Duration.ofSeconds(2))
        val cancel = awaitStarted(ConnectCancelActivity::class.java)
        // The cancel page receives the session length that the activity keeps in serverTime.
        assertEquals(a.serverTime, cancel.getStringExtra("serverTime"))
        assertNotEquals("00:00:00", a.serverTime)
        assertFalse(VpnStatus.isVPNActive())
    }

    @Test
    fun configFailureOpensFailPageAndReconnectConnects() {
        // The config fetch for this node fails, so the tap is expected to open
        // ConnectFailActivity, not to start the VPN.
        val a = home(node(99, "us"))
        tapStart(a)
        val fail = awaitStarted(ConnectFailActivity::class.java)
        assertEquals("get config gson data fail", fail.getStringExtra("status"))
        // Code 101 with a server under selcetServer makes the app adopt that server and start the
        // VPN without another tap.
        result(a, fail, 101, Intent().putExtra("selcetServer", JsonUtils.toJsonSimple(node(1, "us"))))
        assertEquals(1L, VpnSessionState.defaultServer?.id)
        runVpn()
        waitFor("connected") { !VpnStatus.isConnecting() && VpnStatus.isVPNActive() }
    }

    @Test
    fun afterAClosedConfigFailureStartConnects() {
        val a = home(node(99, "us"))
        tapStart(a)
        // Code 103 with no data closes the fail page without reconnecting, and a later tap must
        // still connect.
        result(a, awaitStarted(ConnectFailActivity::class.java), 103)
        VpnSessionState.defaultServer = node(1, "us")
        connect(a)
    }

    @Test
    fun permissionRefusedOpensStartIndexAnd104Reconnects() {
        // A non-null prepare result means permission is still missing, so the app has to launch
        // this intent.
        ShadowVpnService.setPrepareResult(Intent(PREPARE))
        val a = home(node(1, "us"))
        tapStart(a)
        waitFor("permission request") { started { it.action == PREPARE } != null }
        val prepare = started { it.action == PREPARE }!!
        // A refusal is expected to open StartIndexActivity with index_data false and to report
        // connect_status 3 to the server.
        result(a, prepare, Activity.RESULT_CANCELED)
        val index = awaitStarted(StartIndexActivity::class.java)
        assertFalse(index.getBooleanExtra("index_data", true))
        waitFor("connect_status 3") {
            // Each journal entry is read as a Gson object, and the check needs an event named
            // connect_status with status 3.
            server.journal().any { it.get("affairName")?.asString == "connect_status" && it.get("connectStatus")?.asString == "3" }
        }
        // Permission is granted again before code 104, because 104 retries the connection and
        // prepare is asked again.
        ShadowVpnService.setPrepareResult(null)
        result(a, index, 104)
        runVpn()
    }

    @Test
    fun noDefaultServerOpensChooserAndPickConnects() {
        val a = home(null)
        tapStart(a)
        val choose = awaitStarted(ChooseServerActivity::class.java)
        // Code 100 with showDialog false takes the picked jp server at once.
        result(a, choose, 100, Intent().putExtra("selcetServer", JsonUtils.toJsonSimple(node(3, "jp"))).putExtra("showDialog", false))
        assertEquals("jp", VpnSessionState.defaultServer?.simplicityDesignation)
        runVpn()
        awaitStarted(ConnectSuccessNoUsActivity::class.java)
    }

    @Test
    fun pickWhileConnectedIsConfirmedThenSwitches() {
        val a = home(node(2, "de"))
        connect(a)
        val report = awaitStarted(ConnectSuccessNoUsActivity::class.java)
        // With showDialog true while connected, the pick waits for confirmation, so the default
        // server stays de.
        result(a, report, 100, Intent().putExtra("selcetServer", JsonUtils.toJsonSimple(node(3, "jp"))).putExtra("showDialog", true))
        assertEquals("de", VpnSessionState.defaultServer?.simplicityDesignation)
        // Confirming stops the VPN at once, and the switch to jp follows within 1.5 looper seconds
        // and gives the second VPN start.
        a.findViewById<View>(R.id.sure).performClick()
        idle()
        assertFalse(VpnStatus.isVPNActive())
        idle(Duration.ofMillis(1500))
        assertEquals("jp", VpnSessionState.defaultServer?.simplicityDesignation)
        runVpn(2)
    }

    @Test
    fun noConnectionWithinAMinuteTimesOut() {
        val a = home(node(1, "us"))
        tapStart(a)
        waitFor("VPN start") { vpnStarts().isNotEmpty() }
        // 61 looper seconds without running the service pass the one-minute connect limit, which
        // opens the fail page with status "connect time out".
        idle(Duration.ofSeconds(61))
        assertEquals("connect time out", started(ConnectFailActivity::class.java)?.getStringExtra("status"))
    }

    @Test
    fun vpnFailedBlocksLaunchUntilResult() {
        val a = home(node(99, "us"))
        tapStart(a)
        val fail = awaitStarted(ConnectFailActivity::class.java)
        // A picked server connects at once, but the failure still blocks the launch.
        result(a, fail, 100, Intent().putExtra("selcetServer", JsonUtils.toJsonSimple(node(1, "us"))))
        waitFor("imported config") { !a.autoStart } // cleared right before the launch is tried
        // No VPN start is expected yet, because the earlier failure holds back the launch until
        // the fail page answers 104.
        assertTrue(vpnStarts().isEmpty())
        result(a, fail, 104)
        runVpn()
    }

    @Test
    fun countdownEndsTheSession() {
        val a = home(node(1, "us"))
        connect(a)
        awaitStarted(ConnectSuccessActivity::class.java)
        // 61 minutes of looper time run the session countdown out: the VPN stops, and unlike a tap
        // this opens no cancel page.
        idle(Duration.ofMinutes(61))
        assertFalse(VpnStatus.isVPNActive())
        assertNull(started(ConnectCancelActivity::class.java))
    }

    @Test
    fun configParserReadsInlineAndFileConfigsAndRejectsBrokenOnes() {
        // Each call uses a fresh ConfigParser, and convertProfile turns the parsed options into a
        // VpnProfile.
        fun parse(text: String) = ConfigParser().apply { parseConfig(StringReader(text)) }
        // Inline blocks such as <ca> become embedded content, and <auth-user-pass> supplies the
        // user name and password.
        val inline = parse(
            "client\ndev tun\nproto tcp\nremote 198.51.100.20 443\n<ca>\nCA-DATA\n</ca>\n<cert>\nCERT\n</cert>\n" +
                "<key>\nKEY\n</key>\n<tls-auth>\nTA\n</tls-auth>\n<auth-user-pass>\nuser\npass\n</auth-user-pass>\n"
        )
        val p = inline.convertProfile()
        assertEquals("198.51.100.20", p.mConnections[0].mServerName)
        assertEquals("443", p.mConnections[0].mServerPort)
        // proto tcp makes mUseUdp false.
        assertFalse(p.mConnections[0].mUseUdp)
        // getEmbeddedContent strips the embedded marker and leaves the block text with its
        // trailing newline.
        assertEquals("CA-DATA\n", VpnProfile.getEmbeddedContent(p.mCaFilename))
        assertTrue(VpnProfile.isEmbedded(p.mTLSAuthFilename))
        assertEquals("user" to "pass", p.mUsername to p.mPassword)

        // Here the fourth remote field selects udp, and ca, cert, key and auth-user-pass name
        // files, which are kept as names rather than embedded.
        val files = parse("remote vpn.example.com 1194 udp\nca ca.crt\ncert client.crt\nkey client.key\nauth-user-pass login.txt\n")
        val f = files.convertProfile()
        assertTrue(f.mConnections[0].mUseUdp)
        assertEquals("ca.crt", f.mCaFilename)
        assertFalse(VpnProfile.isEmbedded(f.mClientKeyFilename))
        assertEquals("login.txt", files.authUserPassFile)

        // Each must throw ConfigParseError: an unclosed <ca> block, port 99999, which is above
        // 65535, and a config with no remote line.
        for (broken in listOf("remote a.example 1194\n<ca>\nno end\n", "remote a.example 99999\n", "dev tun\n")) {
            try {
                parse(broken).convertProfile()
                fail("parsed: $broken")
            } catch (e: ConfigParser.ConfigParseError) {
            }
        }
    }
}
