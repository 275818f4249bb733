/*
 * Walks the app screen by screen under Robolectric against a local ApiServer. follow builds
 * whichever activity the last screen started, and record idles, writes the texts on screen and
 * draws the screen to a PNG, numbering the files in order. closeAd and pastAd step over ad
 * screens, click presses views by resource name, and runVpn hands the VPN service the start it
 * asked for. The tour covers a first launch through policy, home, settings, map, server choice,
 * connect, result and disconnect, then a second launch.
 */
package com.hs.crystal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hotpot.crystal.R
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.time.Duration

/**
 * Not a test: the README's start command. Runs the app from its launcher against the API server
 * stand-in and writes each screen's visible texts and a PNG of it under target/tour/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class AppTour {
    private val out = File("target/tour").apply { mkdirs() }
    private var shot = 0

    /**
     * Steps of 100 ms on the looper clock, each followed by 20 ms of real time so network and
     * service threads keep up; 1 second is 10 steps.
     */
    private fun idle(seconds: Long = 1) {
        repeat((seconds * 10).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    private fun texts(v: View, into: MutableList<String>) {
        // Hidden views and their children are skipped, so only what is on screen is written.
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) into.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) texts(v.getChildAt(i), into)
    }

    private fun record(activity: Activity) {
        idle()
        // For example, the third record, of an activity class named X, is named 03-X.
        val name = "%02d-%s".format(++shot, activity.javaClass.simpleName)
        val root = activity.window.decorView
        val lines = mutableListOf<String>()
        texts(root, lines)
        File(out, "$name.txt").writeText(lines.joinToString("\n", postfix = "\n"))
        // A root that has not been laid out has no size, and createBitmap rejects a width or
        // height of 0.
        if (root.width > 0 && root.height > 0) {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        println("screen $name: ${lines.joinToString(" | ")}")
    }

    /**
     * The request behind the last opened screen, needed to hand its result back.
     */
    private var lastIntent: Intent? = null
    /**
     * Controller of the last opened screen, so closeAd can drive it through pause, stop and
     * destroy.
     */
    private var opened: ActivityController<out Activity>? = null

    /** Opens the screen the given one started last, as Android would, and records it. */
    private fun follow(from: Activity): Activity? {
        // Each call consumes the most recently started intent; it returns null when nothing more
        // was started.
        val intent: Intent = shadowOf(from).nextStartedActivity ?: return null
        lastIntent = intent
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).also { opened = it }.setup().get().also { record(it) }
    }

    /** The launcher waits for the ad list and the app-start ad before it routes on. */
    private fun launcher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also {
            // Up to 50 one-second idles, skipped once the launcher is finishing.
            for (i in 0 until 50) if (!it.isFinishing) idle()
            record(it)
        }
    }

    /** Records the ad screen the given one opened last and closes it, as its close control would. */
    private fun closeAd(from: Activity) {
        // Under Robolectric, finish alone runs no lifecycle callbacks, so the controller drives
        // them.
        follow(from)?.let { it.finish(); opened!!.pause().stop().destroy() }
        idle(2)
    }

    /** Closes the ad screen the given one opened last and opens the screen started before it. */
    private fun pastAd(from: Activity): Activity? {
        // Order matters: closeAd consumes the ad's intent, which is the most recent, so follow
        // then gets the one started before it.
        closeAd(from)
        return follow(from)
    }

    private fun click(activity: Activity, id: String) {
        // An id that is not in the layout ends in a NullPointerException.
        activity.findViewById<View>(activity.resources.getIdentifier(id, "id", activity.packageName)).performClick()
        idle(3)
    }

    private fun runVpn(app: android.app.Application, n: Int) {
        var starts = listOf<Intent>()
        for (i in 0 until 50) {
            // Only service starts carrying a profile UUID count as VPN starts.
            starts = shadowOf(app).allStartedServices.filter { it.hasExtra(OpenVPNService.EXTRA_PROFILE_UUID) }
            if (starts.size >= n) break
            idle()
        }
        // The n-th such start is delivered with start id n; if it never came, the tour just idles.
        if (starts.size >= n) Robolectric.buildService(OpenVPNService::class.java, starts[n - 1]).create().startCommand(0, n)
        idle(5)
    }

    @Test
    fun tour() {
        val app = RuntimeEnvironment.getApplication()
        // What a device gives the app: an Android id, the VPN permission, services that run.
        System.setProperty("robolectric.bindRealServices", "true")
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708")
        // With null, VpnService.prepare reports that no consent dialog is needed.
        ShadowVpnService.setPrepareResult(null)
        // The port comes from the tour.port system property, which defaults to 0 for any free
        // port.
        val server = apiserver.ApiServer.start(Integer.getInteger("tour.port", 0))
        try {
            pointAt(server.port())
            // A fresh install: the launcher opens the privacy policy; agreeing shows the app-start ad, then home.
            val policy = follow(launcher())!!
            click(policy, "goIt")
            // A missing screen ends the tour early instead of failing it.
            val home = pastAd(policy) ?: return
            idle(3)
            record(home)
            // Settings, then the map; the second exit shows the back-home ad.
            for (button in listOf("btnSettings", "btnMaps")) {
                click(home, button)
                click(follow(home)!!, "back")
            }
            closeAd(home)
            // With no server chosen the connect control opens the server list; a picked server connects.
            click(home, "controlBg")
            val choose = follow(home) ?: return
            val list = choose.findViewById<RecyclerView>(R.id.chooseList)
            list.findViewHolderForAdapterPosition(0)?.itemView?.performClick()
            // Robolectric does not return results on its own, so the chosen server is delivered to
            // home by hand, together with the request intent.
            shadowOf(home).receiveResult(lastIntent, shadowOf(choose).resultCode, shadowOf(choose).resultIntent)
            idle(3)
            record(home)
            runVpn(app, 1)
            record(home)
            // The connect interstitial, then the result page once it is closed; Back there shows an ad.
            click(pastAd(home)!!, "back")
            closeAd(home)
            // Disconnect: the connect control again, an ad, then the session report.
            click(home, "controlBg")
            idle(3)
            record(home)
            pastAd(home)
            // A later start: the launcher opens the tap page; a tap shows the app-start ad, then home.
            val tap = follow(launcher())!!
            tap.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
            idle(3)
            pastAd(tap)
            // Lists the places of the ad_show events the server logged during the tour.
            println("ad_show places: " + server.journal().filter { it["affairName"].asString == "ad_show" }.map { it["adsPlace"] })
        } finally {
            server.stop()
        }
    }
}
