/*
 * Drives the app from its manifest launcher entry against a local ApiServer, started for each test
 * with the API client pointed at it. launch() builds the launcher, waits until it finishes, then
 * builds the activity it started. opened() drains a screen's started-activity queue, and
 * appStartAdsShown() counts ad_show reports for place 0 in the server's journal. tearDown stops
 * the server and empties the interstitial cache, which would otherwise carry over into the next
 * test.
 */
package com.hs.crystal

import ad.manager.AdCacheManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import apiserver.ApiServer
import com.google.android.gms.ads.AdActivity
import com.hotpot.crystal.R
import org.robolectric.RuntimeEnvironment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // Started with port 0; the port actually in use is read back through port().
        server = ApiServer.start(0)
        pointAt(server.port())
    }

    @After
    fun tearDown() {
        server.stop()
        AdCacheManager.getInstance()!!.getInterstitialAds().clear()
    }

    private fun open(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Starts the activity the manifest declares as the launcher and opens the screen it routes on to. */
    private fun launch(): Activity {
        val launcher = open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // Polled rather than idled once, since the launcher may route on only after the server has
        // answered.
        idleUntil { launcher.isFinishing }
        return open(shadowOf(launcher).nextStartedActivity)
    }

    /** The screens a tap opened, the last first. */
    private fun opened(from: Activity) = generateSequence { shadowOf(from).nextStartedActivity?.component?.className }.toList()

    private fun appStartAdsShown() = server.journal().count { it["affairName"].asString == "ad_show" && it["adsPlace"].asInt == 0 }

    @Test
    fun theLauncherCachesTheAppStartAdThatAgreeAndALaterTapShowBeforeHome() {
        val policy = launch()
        assertEquals(PrivacyPolicyActivity::class.java, policy.javaClass)
        policy.findViewById<View>(R.id.goIt).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdActivity::class.java.name, MainActivity::class.java.name), opened(policy))
        // The report reaches the journal later than the clicks do, so the count is polled.
        idleUntil { appStartAdsShown() == 1 }

        // A later start in a fresh process: nothing but the launcher fills the cache.
        AdCacheManager.getInstance()!!.getInterstitialAds().clear()
        val tapPage = launch()
        assertEquals(StartIndexActivity::class.java, tapPage.javaClass)
        tapPage.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AdActivity::class.java.name, MainActivity::class.java.name), opened(tapPage))
        idleUntil { appStartAdsShown() == 2 }
    }

    @Test
    fun aFailedAnswerStillRoutesOn() {
        // Nothing listens on the stopped server's port any more, so every request fails; the
        // launcher must still reach the policy screen.
        server.stop()
        pointAt(server.port())
        assertEquals(PrivacyPolicyActivity::class.java, launch().javaClass)
    }
}
