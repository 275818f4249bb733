/*
 * Robolectric tests of the ad flow against a local ApiServer. Each test starts from reset state
 * and a freshly fetched ad list. It then drives AdManager and AdCacheManager through the
 * interstitial, native and HotStartActivity paths and checks callbacks, cached ads, per-place
 * counts and the reports the server received. Asynchronous work is advanced by idling the main
 * looper, either at once or by simulated seconds.
 */
package ad.manager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import apiserver.ApiServer
import app.vpn.network.VpnConfig
import app.vpn.network.VpnSessionState
import com.google.android.gms.ads.AdActivity
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.hs.crystal.HotStartActivity
import com.hs.crystal.idleUntil
import com.hs.crystal.pointAt
import com.hs.crystal.entity.AdShowEntity
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.utils.JsonUtils
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zallador.ActivityLauncher
import zallador.SessionManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private lateinit var server: ApiServer
    /**
     * Both getters resolve their singleton on every access and fail at once if it is null.
     */
    private val ads get() = AdManager.instance!!
    private val cache get() = AdCacheManager.getInstance()!!

    /** What the caller of an interstitial heard. */
    private class Heard : AdManager.InterstitialCallback {
        /**
         * A ready with isShow false is recorded as null, so [null] means the caller was told not
         * to show.
         */
        var readies = mutableListOf<InterstitialAd?>()
        var notShown = 0
        var dismissed = 0
        override fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean) {
            readies.add(if (isShow) interstitialAd else null)
        }
        override fun onAdNotShown() { notShown++ }
        override fun onDismiss() { dismissed++ }
    }

    /** Process-wide state (it outlives a test): no load latency, no VPN, no server, no session caps, no cached ads. */
    private fun reset() {
        // Zero, so ad loads finish on the next looper idle.
        MobileAds.loadLatencyMillis = 0
        VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
        VpnSessionState.defaultServer = null
        VpnSessionState.adClicked = false
        SessionManager.getInstance()!!.information = null
        // Empties all four cached-ad maps so an ad loaded in one test is never handed out in the
        // next.
        listOf(cache.getInterstitialAds(), cache.getFullScreenAds(), cache.getNativeBannerAds(), cache.getNativeFullScreenAds()).forEach { it.clear() }
    }

    @Before
    fun setUp() {
        reset()
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef") // a device has one
        // Port 0 lets the server take any free port.
        server = ApiServer.start(0)
        pointAt(server.port())
        // Taken before requestAds so the wait can tell a newly set timer from the old one.
        val timer = cache.getRefreshTimer()
        cache.requestAds()
        idleUntil { cache.getRefreshTimer() !== timer } // the answer is in: the hourly refresh is set
    }

    @After
    fun tearDown() {
        reset()
        server.stop()
    }

    /**
     * Advances the paused main looper's clock, running every task that falls due within those
     * seconds.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun host(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * The per-place counters stored as JSON, parsed into AdShowEntity.
     */
    private fun counts(place: Int) = JsonUtils.fromJson(cache.getCachedAdString(place), AdShowEntity::class.java)

    /**
     * Requests place 6 and runs only the tasks due now; a load that takes simulated time is not
     * awaited.
     */
    private fun showSix(host: Activity, heard: Heard = Heard()): Heard {
        ads.showInterstitialAd(host, 6, false, heard)
        shadowOf(Looper.getMainLooper()).idle()
        return heard
    }

    /**
     * Consumes the intent the host started and checks that it targets AdActivity, so the test can
     * build that activity from it.
     */
    private fun openedAdActivity(host: Activity): Intent {
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        return intent
    }

    @Test
    fun placementsSetPosterIdsByPlace() {
        assertEquals("test-native-banner-3", cache.bannerPosterId)
        assertEquals("test-native-full-4", cache.fullScreenPosterId)
        assertEquals("test-splash-1", cache.splashPosterId)
        assertEquals("test-interstitial-6", cache.interstitialPosterId)
    }

    @Test
    fun aFailedAdListWithoutPlacementsIsAskedAgainAfterThreeSeconds() {
        val fresh = AdCacheManager() // as at the app's start: no placements yet
        // A server that is started and stopped at once leaves a port nothing listens on, so the
        // first fetch fails.
        pointAt(ApiServer.start(0).apply { stop() }.port())
        fresh.requestAds()
        idleUntil { fresh.getRefreshTimer() != null } // the retry waits instead of asking again at once
        pointAt(server.port())
        // After 3 simulated seconds the retry runs against the live server and brings in the
        // placements.
        idleFor(3)
        idleUntil { fresh.splashPosterId == "test-splash-1" }
    }

    @Test
    fun interstitialIsShownCountedAndTheCallerHearsBack() {
        val host = host()
        val heard = Heard()
        // Delegates to heard, but also shows the ad full screen once it is ready, as a caller
        // would.
        ads.showInterstitialAd(host, 6, false, object : AdManager.InterstitialCallback by heard {
            override fun onAdReady(interstitialAd: InterstitialAd?, isShow: Boolean) {
                heard.onAdReady(interstitialAd, isShow)
                if (isShow && interstitialAd != null) ads.showFullScreenAd(host, interstitialAd, false)
            }
        })
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("test-interstitial-6", heard.readies.single()!!.adUnitId)
        assertEquals(1, counts(6).showNum)
        val adActivity = Robolectric.buildActivity(AdActivity::class.java, openedAdActivity(host)).setup().get()
        // Back on the ad screen closes it, and the caller hears onDismiss exactly once.
        adActivity.onBackPressed()
        assertEquals(1, heard.dismissed)
    }

    @Test
    fun capsStopAds() {
        // With 10 stored for place 6, the request is refused with one onAdNotShown.
        cache.saveCachedAd(JsonUtils.toJsonSimple(AdShowEntity(0, 10)), 6) // place 6 totalCount 10
        assertEquals(1, showSix(host()).notShown)

        // Place 6 is back at 0, but 100 stored under place 0 still refuses the request, and the
        // caller is told ready with isShow false.
        cache.saveCachedAd(JsonUtils.toJsonSimple(AdShowEntity(0, 0)), 6)
        cache.saveCachedAd(JsonUtils.toJsonSimple(AdShowEntity(0, 100)), 0) // daily views, all places
        val heard = showSix(host())
        assertEquals(1, heard.notShown)
        assertEquals(listOf<InterstitialAd?>(null), heard.readies)
    }

    @Test
    fun placeSwitchedOffShowsNothing() {
        // A list in which place 6 has showStatus 0 replaces the placements; the request is refused
        // and reported ready with isShow false.
        cache.parseAdResponse("""{"means":[{"place":6,"posterId":"test-interstitial-6","showStatus":0,"totalCount":10,"maxPressNum":3}]}""")
        val heard = showSix(host())
        assertEquals(1, heard.notShown)
        assertEquals(listOf<InterstitialAd?>(null), heard.readies)
    }

    @Test
    fun timeoutHandsOutCachedAdAndLateLiveAdGoesToCache() {
        val host = host()
        // The live load now takes 15 simulated seconds, longer than the wait traced below.
        MobileAds.loadLatencyMillis = 15_000
        val heard = showSix(host)
        MobileAds.loadLatencyMillis = 0
        // With latency back at 0, this second load fills the cache while the first request is
        // still waiting.
        ads.cacheInterstitial(host, 6, false, null)
        shadowOf(Looper.getMainLooper()).idle()
        val cached = cache.getInterstitialAds()["test-interstitial-6"]!!
        assertTrue(heard.readies.isEmpty())

        // At 10 seconds the waiting request gives up on the live load, takes the cached ad and
        // removes it from the cache.
        idleFor(10)
        assertSame(cached, heard.readies.single())
        assertNull(cache.getInterstitialAds()["test-interstitial-6"])

        // At 15 seconds the live ad arrives; the caller is not told a second time, and the ad is
        // cached as a new entry.
        idleFor(5)
        assertEquals(1, heard.readies.size)
        val late = cache.getInterstitialAds()["test-interstitial-6"]
        assertNotNull(late)
        assertNotSame(cached, late)
    }

    @Test
    fun cachedAdIsServedOnlyOnce() {
        val host = host()
        ads.cacheInterstitial(host, 6, false, null)
        shadowOf(Looper.getMainLooper()).idle()
        val cached = cache.getInterstitialAds()["test-interstitial-6"]!!

        // The cached ad goes to the first request; the second request loads a different ad because
        // the cache entry was used up.
        assertSame(cached, showSix(host).readies.single())
        val second = showSix(host).readies.single()
        assertNotNull(second)
        assertNotSame(cached, second)
    }

    @Test
    fun nativeAdIsRenderedIntoAdNativeLayout() {
        val host = host()
        val frame = FrameLayout(host)
        host.setContentView(frame)
        ads.showNativeAd(host, 3, false, object : AdManager.NativeCallback {
            override fun isHostDestroyed() = ActivityLauncher.isActivityDestroyed(host)
            override fun setNativeShown(isShow: Boolean) {}
            // Rendering is the caller's part: the ad is drawn into frame, counted as shown at
            // place 3, and its call-to-action click is counted.
            override fun onNativeLoaded(nativeAd: NativeAd) = cache.renderNativeAd(nativeAd, host, frame, 3, false)
            override fun onNativeFailed() {}
            override fun onNativeClicked() {}
        })
        shadowOf(Looper.getMainLooper()).idle()

        val adView = frame.getChildAt(0) as NativeAdView
        assertEquals("Ad test-native-banner-3", (adView.headlineView as TextView).text.toString())
        assertEquals(1, counts(3).showNum)
        adView.callToActionView.performClick()
        assertEquals(1, counts(3).clickNum)
    }

    @Test
    fun hotStartShowsInterstitialSixAndFinishes() {
        val hot = Robolectric.buildActivity(HotStartActivity::class.java).setup().get()
        // Two simulated seconds are enough for the place 6 ad to load, open AdActivity and finish
        // HotStartActivity.
        idleFor(2)
        assertTrue(hot.isFinishing)
        openedAdActivity(hot)
        assertEquals(1, counts(6).showNum)
    }

    @Test
    fun hotStartClosesAtOnceAtLevelStartAndAfterFiveSecondsWithoutAnAd() {
        // At LEVEL_START the activity is already finishing by the end of setup.
        VpnConfig.connectionStatus = ConnectionStatus.LEVEL_START
        assertTrue(Robolectric.buildActivity(HotStartActivity::class.java).setup().get().isFinishing)
        VpnConfig.connectionStatus = ConnectionStatus.LEVEL_NOTCONNECTED

        // With a 60-second load, the activity is still open at 4 seconds and closes at 5 without
        // starting any ad screen.
        MobileAds.loadLatencyMillis = 60_000
        val hot = Robolectric.buildActivity(HotStartActivity::class.java).setup().get()
        idleFor(4)
        assertFalse(hot.isFinishing)
        idleFor(1)
        assertTrue(hot.isFinishing)
        assertNull(shadowOf(hot).nextStartedActivity)
    }

    @Test
    fun reportingPostsReachTheJournalAndRevenueTheServer() {
        // A connected VPN and a default server, as during a session, before the reports are made.
        VpnStatus.updateStateString("CONNECTED", "", 0, ConnectionStatus.LEVEL_CONNECTED)
        VpnSessionState.defaultServer = VPNListingEntity.DataDTO().apply {
            simplicityDesignation = "us"
            packingIp = "192.0.2.10"
        }
        val host = host()
        ads.cacheInterstitial(host, 1, true, null) // the full-screen (connected) unit carries revenue
        shadowOf(Looper.getMainLooper()).idle()
        // Served from the cache filled above; the revenue below names test-splash-1, the place 1
        // unit.
        val ad = showSix(host).readies.single()!!
        ads.showFullScreenAd(host, ad, true)
        val adActivity = Robolectric.buildActivity(AdActivity::class.java, openedAdActivity(host)).setup().get()
        // The ad screen's first child holds the Ad text; clicking it is recorded as an ad click.
        val adScreen = adActivity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup
        adScreen.getChildAt(0).performClick() // the "Ad" text

        // Reports go out over HTTP on other threads, so the test idles until all four event names
        // are in the journal.
        idleUntil {
            server.journal().map { it["affairName"].asString }
                .containsAll(listOf("ad_load", "ad_load_success", "ad_show", "save_ads_click"))
        }
        idleUntil { server.revenue().isNotEmpty() }
        val revenue = server.revenue().single()
        assertEquals("test-splash-1", revenue["advertisingId"].asString)
        assertEquals("USD", revenue["currentMoney"].asString)
        // Values arrive as strings, here 1000.
        assertEquals("1000", revenue["tinyValue"].asString)
    }
}
