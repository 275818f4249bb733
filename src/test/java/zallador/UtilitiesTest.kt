/*
 * Checks the app's shared helpers under Robolectric, one behaviour per test, building real
 * activities so the app's registered lifecycle callbacks see them. The tests share process-wide
 * state: VpnConfig.backgroundCount, VpnSessionState, VpnStatus, SpUtils preferences and the
 * default time zone. For that reason reset puts the counters back before each test, and the
 * time-zone test restores the zone in a finally block. UtilitiesJvmTest runs without Robolectric,
 * so Logger there has no printer until the test adds one.
 */
package zallador

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.apng.AnimationControlChunk
import app.apng.FrameDataChunk
import app.util.BillingChecker
import com.github.penfeizhou.animation.apng.io.APNGReader
import com.github.penfeizhou.animation.io.StreamReader
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import app.util.BillingLogger
import app.util.BillingSession
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import com.hs.crystal.HotStartActivity
import com.hs.crystal.entity.IPServerEntity
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.util.SimpleTimeZone
import java.util.TimeZone

/**
 * Two bare activity classes let the lifecycle test follow more than one activity.
 */
class FirstActivity : Activity()
class SecondActivity : Activity()

@RunWith(RobolectricTestRunner::class)
class UtilitiesTest {
    /**
     * Read when the test instance is made; Robolectric gives each test a new instance and a new
     * application.
     */
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun reset() {
        // Hot start depends on this count being odd, so each test starts it at 0.
        VpnConfig.backgroundCount = 0
        VpnSessionState.adClicked = false
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED) // no VPN from an earlier test
    }

    @Test
    fun lifecycleCountsForegroundAndBackgroundAcrossActivities() {
        val events = ArrayList<String>()
        // Records fg and bg, so the test can assert the exact order of foreground and background
        // changes.
        ActivityLauncher.addListener(object : ActivityLauncher.Listener {
            override fun onForeground(activity: Activity?) { events.add("fg") }
            override fun onBackground(activity: Activity?) { events.add("bg") }
        })
        val first = Robolectric.buildActivity(FirstActivity::class.java).setup()
        val second = Robolectric.buildActivity(SecondActivity::class.java).setup()
        assertTrue(ActivityLauncher.isActivityOpen(FirstActivity::class.java))
        assertTrue(ActivityLauncher.isActivityOpen(SecondActivity::class.java))

        // One activity stopping while the other is started is no background.
        first.pause().stop()
        // Only the first foreground of the test has been seen, because second is still started.
        assertEquals(listOf("fg"), events)
        second.pause().stop()
        assertEquals(listOf("fg", "bg"), events)
        assertTrue(ActivityLauncher.isInBackground()) // true in the background: ads wait
        assertEquals(1, VpnConfig.backgroundCount) // MyApplication's background counter

        // Restarting that activity brings the app back to the foreground and adds one more fg.
        second.start().resume()
        assertEquals(listOf("fg", "bg", "fg"), events)
        assertFalse(ActivityLauncher.isInBackground())

        // The finished activity already counts as destroyed while it is still finishing, and null
        // always counts as destroyed.
        ActivityLauncher.finishActivity(SecondActivity::class.java)
        assertTrue(second.get().isFinishing)
        assertTrue(ActivityLauncher.isActivityDestroyed(second.get()))
        assertFalse(ActivityLauncher.isActivityDestroyed(first.get()))
        assertTrue(ActivityLauncher.isActivityDestroyed(null))
        second.pause().stop().destroy()
        // The class stops being listed as open only after destroy.
        assertFalse(ActivityLauncher.isActivityOpen(SecondActivity::class.java))
        first.destroy()

        // Rotating the only activity recreates it without the app leaving the foreground.
        val only = Robolectric.buildActivity(FirstActivity::class.java).setup()
        events.clear()
        only.recreate()
        // The recreate produces neither bg nor fg.
        assertEquals(emptyList<String>(), events)
        only.pause().stop().destroy()
    }

    @Test
    fun hotStartOpensOnOddBackgroundCountOnly() {
        // firstEnter false means the app is past its first entry, which hot start also requires.
        SpUtils.getInstance().putBoolean("COMMON_DATA", "firstEnter", false)
        val controller = Robolectric.buildActivity(FirstActivity::class.java).setup()
        val shadowApp = shadowOf(app)
        // Drops the launches made while building the activity, so only hot-start launches are
        // checked.
        shadowApp.clearNextStartedActivities()

        controller.pause().stop().start().resume() // background count 1: hot start
        assertEquals(HotStartActivity::class.java.name, shadowApp.nextStartedActivity?.component?.className)
        controller.pause().stop().start().resume() // count 2: none
        assertNull(shadowApp.nextStartedActivity)

        // Not while the app is still on its first entry.
        SpUtils.getInstance().putBoolean("COMMON_DATA", "firstEnter", true)
        controller.pause().stop().start().resume() // count 3
        assertNull(shadowApp.nextStartedActivity)
        controller.pause().stop().destroy()
    }

    @Test
    fun debuggableAppLogsThroughDebugPrinter() {
        // Under Robolectric the app's debug printer writes through android.util.Log, which
        // ShadowLog records; exactly one line with this message is expected.
        Logger.instance.d("probe-line")
        assertTrue(ShadowLog.getLogs().count { it.msg == "probe-line" } == 1)
    }

    @Test
    fun aesRoundTripAndWrongKey() {
        val key = "YOUR_DEBUG_T_KEY"
        // Encryption gives a non-empty string that decrypts back to the input with the same key.
        val secret = AesUtils.encrypt(key, "{\"deviceId\":\"abc\"}")
        assertNotEquals("", secret)
        assertEquals("{\"deviceId\":\"abc\"}", AesUtils.decrypt(key, secret))
        // A wrong key gives an empty string, not an exception.
        assertEquals("", AesUtils.decrypt("WRONG_DEBUG_KEY!", secret))
        // The 18-byte release placeholder is no AES key.
        assertEquals("", AesUtils.encrypt("YOUR_RELEASE_T_KEY", "x"))
    }

    @Test
    fun dateKeyRollsAtMidnightAndDurationsFormat() {
        val saved = TimeZone.getDefault()
        // One day in milliseconds: 86,400,000.
        val day = 24 * 3600 * 1000L
        try {
            var before: String
            var midnight: Long
            do { // in a zone whose midnight is 300 ms away; again if the call ran past it
                midnight = System.currentTimeMillis() + 300
                // The offset moves local midnight onto the chosen instant. For example, if
                // midnight lies 1,000 ms past a UTC day start, the offset is 86,399,000, and local
                // time there reaches a whole day.
                var offset = (day - midnight % day) % day
                // Offsets over half a day are made negative, so 86,399,000 becomes -1,000, keeping
                // the zone between -12 h and +12 h.
                if (offset > day / 2) offset -= day
                TimeZone.setDefault(SimpleTimeZone(offset.toInt(), "nearMidnight"))
                before = DateUtils.getCurrentDate()
            } while (System.currentTimeMillis() >= midnight)
            // Waits past the instant, so the second call falls on the next local day.
            while (System.currentTimeMillis() <= midnight) Thread.sleep(10)
            val after = DateUtils.getCurrentDate()
            val fmt = java.text.SimpleDateFormat("yyyy-MM-dd")
            // The two date keys must be exactly one day apart, which shows the key changed at
            // local midnight.
            assertEquals(day, fmt.parse(after)!!.time - fmt.parse(before)!!.time)
        } finally {
            TimeZone.setDefault(saved)
        }
        assertEquals("00:00:00", DateUtils.formatDuration(0))
        // 3,723,000 ms is 1 h 2 min 3 s.
        assertEquals("01:02:03", DateUtils.formatDuration(3_723_000))
        // 12 and 22 share a last digit but not a suffix, so the suffix depends on more than the
        // last digit.
        assertEquals("th", DateUtils.getOrdinalSuffix(12))
        assertEquals("nd", DateUtils.getOrdinalSuffix(22))
    }

    @Test
    fun deviceIdKeptAcrossCalls() {
        // A device has an ANDROID_ID; Robolectric's has none until one is set.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        val id = DeviceUtils.getUserDeviceId()
        assertTrue(id.isNotEmpty())
        assertEquals(id, DeviceUtils.getUserDeviceId())
        // The id is stored under userDeviceId in COMMON_DATA, so the second call returns the same
        // value.
        assertEquals(id, SpUtils.getInstance().getString("COMMON_DATA", "userDeviceId", ""))
    }

    @Test
    fun remoteAddressFromProfile() {
        val gen = IPServerEntity.GenDTO()
        // A profile whose remote line holds a host and a port yields that host.
        gen.punterWord = "client\ndev tun\nremote 203.0.113.7 1194\n<ca>\n</ca>"
        VpnSessionState.ipServer = gen
        assertEquals("203.0.113.7", DeviceUtils.getRemoteAddress())
        gen.punterWord = "client\nremote 203.0.113.7 1194 udp extra"
        // This profile gives an empty string, and so does a null ipServer below.
        assertEquals("", DeviceUtils.getRemoteAddress())
        VpnSessionState.ipServer = null
        assertEquals("", DeviceUtils.getRemoteAddress())
    }

    @Test
    fun customToastShownAboveBottom() {
        // Clearing the cached toast makes show build a new one.
        ToastUtils.toast = null
        ToastUtils.show(app)
        val toast = ShadowToast.getLatestToast()
        assertTrue(toast.view != null)
        assertEquals(Gravity.BOTTOM, toast.gravity)
        // 100 dp converted to pixels and rounded; at density 1.0 this is 100.5, truncated to 100
        // px.
        assertEquals((100 * app.resources.displayMetrics.density + 0.5f).toInt(), toast.yOffset)
    }

    @Test
    fun randomDigitsOfTheAskedLength() {
        assertTrue(RandomUtils.randomTenDigits().matches(Regex("[0-9]{10}")))
        // Length 0 gives an empty string.
        assertEquals("", RandomUtils.randomDigits(0))
    }

    @Test
    fun clickThrottleWindow() {
        val view = View(app)
        // The first click passes and opens a 300 ms window for this view, and a click inside it
        // counts as rapid; after 350 ms of real time a click passes again.
        assertFalse(ClickThrottle.isRapidClick(view, 300))
        assertTrue(ClickThrottle.isRapidClick(view, 300))
        Thread.sleep(350)
        assertFalse(ClickThrottle.isRapidClick(view, 300))
    }

    @Test
    fun spUtilsDefaultsAndGroups() {
        val sp = SpUtils.getInstance()
        assertEquals("none", sp.getString("COMMON_DATA", "missing", "none"))
        assertEquals(7L, sp.getLong("COMMON_DATA", "missing", 7L))
        sp.putString("", "k", "v") // an empty group name is the default group
        // The default group is named crystal, so the value is found there and not in COMMON_DATA.
        assertEquals("v", sp.getString("crystal", "k", ""))
        assertEquals("", sp.getString("COMMON_DATA", "k", ""))
        // Clearing crystal removes the key, so a read through the empty group name gets the
        // fallback.
        sp.clear("crystal")
        assertEquals("gone", sp.getString("", "k", "gone"))
    }

    @Test
    fun apngChunksReadThroughTheLibrarysReader() {
        val bytes = ByteArrayOutputStream().apply {
            // Writes acTL with frame count 12 and play count 3, then fdAT with sequence number 7,
            // each value as a big-endian int.
            DataOutputStream(this).run { writeBytes("acTL"); writeInt(12); writeInt(3); writeBytes("fdAT"); writeInt(7) }
        }.toByteArray()
        val reader = APNGReader(StreamReader(ByteArrayInputStream(bytes)))
        // readFourCC consumes the four type bytes, so parse starts at the chunk body.
        assertEquals(AnimationControlChunk.animationControlType, reader.readFourCC())
        val control = AnimationControlChunk().apply { parse(reader) }
        assertEquals(12 to 3, control.frameCount to control.playCount)
        assertEquals(FrameDataChunk.frameDataType, reader.readFourCC())
        assertEquals(7, FrameDataChunk().apply { parse(reader) }.sequenceNumber)
    }

    @Test
    fun billingCheckerReleasesSessionWhenFeatureOff() {
        // The billing library version goes into the app's meta-data, and with it set
        // hasBillingLibVersion2 is expected to be true.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName)
            .applicationInfo!!.metaData = Bundle().apply {
            putString("com.google.android.play.billingclient.version", "5.2.1")
        }
        assertTrue(BillingChecker.hasBillingLibVersion2())
        BillingLogger.log(app)
        // log is expected to leave a context in BillingSession, and enable with the feature off
        // sets it back to null.
        assertTrue(BillingSession.context != null)
        BillingChecker.enable()
        assertNull(BillingSession.context)
    }
}

/** Logger before any printer is added: a plain JVM run, where no app has added the debug printer. */
class UtilitiesJvmTest {
    @Test
    fun loggerSilentUntilPrinterAdded() {
        val lines = ArrayList<String>()
        // With no printer added yet, this line is not collected; only lines logged after
        // addPrinter are.
        Logger.d("before")
        Logger.addPrinter(object : Logger.Printer {
            override fun print(priority: Int, tag: String, message: String) {
                lines.add("$tag/$message")
            }
        })
        Logger.i("after")
        Logger.d("Net", "x")
        // The one-argument form uses the tag Crystal, and the two-argument form takes its first
        // argument as the tag.
        assertEquals(listOf("Crystal/after", "Net/x"), lines)
    }
}
