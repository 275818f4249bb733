/*
 * Opens the result and dialog screens one at a time, with VpnSessionState seeded from records
 * built by server(). Each test checks what a screen shows and what it hands back: a result code
 * with a JSON record under selcetServer, or the next activity started. Screens are built through
 * setup() with their class set on the intent. Bindings that are not exposed are read by reflection
 * from a private field named binding. XPopup dialogs and the loading dialog are shown on a host
 * activity, and RoundWebView and RoundImageView are built from attribute sets and drawn into
 * bitmaps.
 */
package com.hs.crystal

import ad.manager.AdCacheManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.binding.ConnectCancelBinding
import app.binding.ConnectFailBinding
import app.vpn.network.VpnSessionState
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.hotpot.crystal.R
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.pop.DialogConfirmExit
import com.hs.crystal.utils.JsonUtils
import com.hs.crystal.view.RoundImageView
import com.hs.crystal.view.RoundWebView
import com.hs.crystal.view.pop.DialogChooseServer
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertArrayEquals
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
import zallador.DateUtils
import zallador.SessionManager
import zallador.SpUtils

@RunWith(RobolectricTestRunner::class)
class ScreensResultTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()

    /**
     * A device always has an ANDROID_ID (the reports' device id); Robolectric starts without one.
     * No interstitial is cached, as in a fresh process (the cache outlives a test).
     */
    @Before
    fun androidId() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9b3d7e41")
        AdCacheManager.getInstance()!!.getInterstitialAds().clear()
    }

    /**
     * Every record carries the same packingIp; only the designation and English name differ, and
     * the designation picks the flag drawable, as "us" gives icon_united_states.
     */
    private fun server(code: String, name: String) = VPNListingEntity.DataDTO().apply {
        appellationNames = VPNListingEntity.DataDTO.AppellationNamesDTO().apply { en = name }
        packingIp = "10.0.0.1"
        simplicityDesignation = code
    }

    private inline fun <reified A : Activity> open(intent: Intent = Intent()): A =
        Robolectric.buildActivity(A::class.java, intent.setClass(app, A::class.java)).setup().get()

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    @Suppress("UNCHECKED_CAST")
    private fun <T> binding(a: Activity): T =
        a.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(a) as T

    /**
     * Returns the first view, depth first, that is of the given type and has a click listener;
     * this is how the agree text and the decline image are reached without ids.
     */
    private fun clickable(v: View, type: Class<*>): View? {
        if (type.isInstance(v) && v.hasOnClickListeners()) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) clickable(v.getChildAt(i), type)?.let { return it }
        return null
    }

    /**
     * Pops the next started intent, so a second call sees the following start or null.
     */
    private fun started(a: Activity) = shadowOf(a).nextStartedActivity?.component?.className

    /**
     * The read falls back to true, so false means some screen wrote it.
     */
    private fun firstEnter() = SpUtils.getInstance().getBoolean("COMMON_DATA", "firstEnter", true)

    @Test
    fun privacyAgreeGoesHomeAndDeclineCloses() {
        val agree = open<PrivacyPolicyActivity>()
        // The first clickable TextView found is the agree action; further down, the first
        // clickable ImageView is the decline action.
        clickable(agree.window.decorView, TextView::class.java)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MainActivity::class.java.name, started(agree))
        assertTrue(agree.isFinishing)
        assertFalse(firstEnter())

        // Set back to true so the decline case can show it stays untouched.
        SpUtils.getInstance().putBoolean("COMMON_DATA", "firstEnter", true)
        val decline = open<PrivacyPolicyActivity>()
        clickable(decline.window.decorView, ImageView::class.java)!!.performClick()
        assertTrue(decline.isFinishing)
        assertNull(started(decline))
        assertTrue(firstEnter())
    }

    @Test
    fun startIndexTapGoesHome() {
        val a = open<StartIndexActivity>()
        a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertEquals(MainActivity::class.java.name, started(a))
        assertFalse(firstEnter())
    }

    @Test
    fun startIndexWithoutIndexReturns104OnTapAndBack() {
        val tap = open<StartIndexActivity>(Intent().putExtra("index_data", false))
        tap.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertEquals(104, shadowOf(tap).resultCode)
        assertNull(started(tap))

        val back = open<StartIndexActivity>(Intent().putExtra("index_data", false))
        back.onBackPressedDispatcher.onBackPressed()
        assertEquals(104, shadowOf(back).resultCode)
        assertTrue(back.isFinishing)
    }

    @Test
    fun connectSuccessShowsUsReportAndLiveDuration() {
        VpnSessionState.defaultServer = server("us", "United States")
        val a = open<ConnectSuccessActivity>()
        assertEquals("United States", text(a, R.id.serverName))
        assertEquals("10.0.0.1", text(a, R.id.ipName))
        assertEquals("High", text(a, R.id.securityName))
        val flag = a.findViewById<ImageView>(R.id.vpnMaps).drawable
        assertEquals(R.mipmap.icon_united_states, shadowOf(flag).createdFromResId)

        // notifyTick hands the screen an elapsed time in milliseconds. 3,725,000 ms is 1 h 2 min 5
        // s, and the expected text comes from DateUtils.formatDuration instead of being written
        // out.
        SessionManager.getInstance()!!.notifyTick(3_725_000L)
        assertEquals(DateUtils.formatDuration(3_725_000L), text(a, R.id.durationName))
    }

    @Test
    fun connectSuccessNoUsShowsReportAndSuggestionReturns100() {
        VpnSessionState.defaultServer = server("jp", "Japan")
        VpnSessionState.selectedServer = server("de", "Germany")
        val a = open<ConnectSuccessNoUsActivity>()
        assertEquals("Japan", text(a, R.id.serverName))
        val flag = a.findViewById<ImageView>(R.id.vpnMaps).drawable
        assertEquals(R.mipmap.icon_japan, shadowOf(flag).createdFromResId)
        SessionManager.getInstance()!!.notifyTick(61_000L)
        // 61,000 ms is 1 min 1 s, shown as hours, minutes and seconds with two digits each.
        assertEquals("00:01:01", text(a, R.id.durationName))

        // The suggestion link returns selectedServer, not the default server, with showDialog set
        // to true.
        a.findViewById<View>(R.id.bgSuggestLink).performClick()
        assertEquals(100, shadowOf(a).resultCode)
        val data = shadowOf(a).resultIntent
        assertTrue(data.getBooleanExtra("showDialog", false))
        assertEquals(JsonUtils.toJsonSimple(VpnSessionState.selectedServer), data.getStringExtra("selcetServer"))
    }

    @Test
    fun connectCancelShowsServerTimeAndTwoWayRating() {
        VpnSessionState.defaultServer = server("us", "United States")
        // Without a serverTime extra the screen shows 00:00:01; with one, it shows the extra as
        // given.
        assertEquals("00:00:01", text(open<ConnectCancelActivity>(), R.id.durationName))
        val a = open<ConnectCancelActivity>(Intent().putExtra("serverTime", "00:12:34"))
        assertEquals("00:12:34", text(a, R.id.durationName))
        assertEquals("United States", text(a, R.id.serverName))

        // Both rating options write connectState: 0 after Cool and 1 after Not Good, and each
        // shows only its own icon. executePendingBindings applies the binding's pending updates at
        // once, before visibility is read.
        val b = binding<ConnectCancelBinding>(a)
        b.bgCool.performClick()
        b.executePendingBindings()
        assertEquals(0, a.connectState.get())
        assertEquals(View.VISIBLE, b.coolIcon.visibility)
        assertEquals(View.GONE, b.notGoodIcon.visibility)
        b.bgNotGood.performClick()
        b.executePendingBindings()
        assertEquals(1, a.connectState.get())
        assertEquals(View.GONE, b.coolIcon.visibility)
        assertEquals(View.VISIBLE, b.notGoodIcon.visibility)
    }

    @Test
    fun connectFailOptionsReconnectAndClose() {
        VpnSessionState.defaultServer = server("us", "United States")
        VpnSessionState.selectedServer = server("jp", "Japan")
        val tryAgain = open<ConnectFailActivity>(Intent().putExtra("status", "connect time out"))
        assertEquals("United States", text(tryAgain, R.id.tryAgainLinkName))
        val options = binding<ConnectFailBinding>(tryAgain)
        // Try Again followed by Reconnect returns 101 with the default record, while the
        // better-connection option returns 102 with selectedServer.
        options.bgTryAgain.performClick()
        options.executePendingBindings()
        assertTrue(options.bgTryAgain.isSelected)
        assertFalse(options.bgBetterConnection.isSelected)
        tryAgain.findViewById<View>(R.id.btnReconnect).performClick()
        assertEquals(101, shadowOf(tryAgain).resultCode)
        assertEquals(JsonUtils.toJsonSimple(VpnSessionState.defaultServer),
            shadowOf(tryAgain).resultIntent.getStringExtra("selcetServer"))

        val better = open<ConnectFailActivity>()
        binding<ConnectFailBinding>(better).bgBetterConnection.performClick()
        better.findViewById<View>(R.id.btnReconnect).performClick()
        assertEquals(102, shadowOf(better).resultCode)
        assertEquals(JsonUtils.toJsonSimple(VpnSessionState.selectedServer),
            shadowOf(better).resultIntent.getStringExtra("selcetServer"))

        // The back control ends the screen with 103 instead of a reconnect code.
        val close = open<ConnectFailActivity>()
        close.findViewById<View>(R.id.back).performClick()
        assertEquals(103, shadowOf(close).resultCode)
        assertTrue(close.isFinishing)
    }

    @Test
    fun dialogsExitChooseServerAndLoading() {
        // StartIndexActivity serves as the window the dialogs attach to and as the owner of
        // showLoading and dismissLoading.
        val host = open<StartIndexActivity>()
        val exit = DialogConfirmExit(host)
        // Back presses and outside touches are turned off, so the exit control is what dismisses
        // this dialog here.
        XPopup.Builder(host).isDestroyOnDismiss(true).dismissOnBackPressed(false)
            .dismissOnTouchOutside(false).asCustom(exit).show()
        assertTrue(exit.isShow)
        exit.findViewById<View>(R.id.exit).performClick()
        assertFalse(exit.isShow)

        var confirmed = 0
        val sure = DialogChooseServer(host)
        // The counter shows that the sure button calls the listener exactly once before the dialog
        // closes.
        sure.confirmListener = object : DialogChooseServer.OnConfirmListener {
            override fun onConfirm() { confirmed++ }
        }
        XPopup.Builder(host).isDestroyOnDismiss(true).asCustom(sure).show()
        sure.findViewById<View>(R.id.sure).performClick()
        assertEquals(1, confirmed)
        assertFalse(sure.isShow)

        host.showLoading()
        val loading = host.loadingDialog!!
        assertTrue(loading.isShow)
        // The loading image must be an animated PNG drawable.
        assertTrue(loading.findViewById<ImageView>(R.id.loading).drawable is APNGDrawable)
        host.dismissLoading()
        assertFalse(loading.isShow)
    }

    @Test
    fun roundWebViewBottomLeftRadiusIsItsOwn() {
        // The values are given in px so they read back without density scaling: 4 px for every
        // corner and 12 px for the bottom-left one.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.rd_radius, "4px")
            .addAttribute(R.attr.rd_bottom_left_radius, "12px")
            .build()
        val v = RoundWebView(app, attrs)
        // Only the corner given its own attribute holds a value; the other per-corner fields read
        // -1.
        assertEquals(12f, v.bottomLeftRadius, 0f)
        assertEquals(-1f, v.bottomRightRadius, 0f)
        assertEquals(-1f, v.topLeftRadius, 0f)

        // Setting bottomLeftRadius leaves the other per-corner fields at -1 but rebuilds
        // radiusList. The three unset corners take the general 4 there, and the last pair takes
        // the new 3.
        v.bottomLeftRadius = 3f
        assertEquals(-1f, v.topLeftRadius, 0f)
        assertArrayEquals(floatArrayOf(4f, 4f, 4f, 4f, 4f, 4f, 3f, 3f), v.radiusList, 0f)
        // Laid out and drawn into a bitmap of the same 100 by 50 size so the rounded drawing path
        // runs.
        v.layout(0, 0, 100, 50)
        v.draw(Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)))
        v.onSizeChanged(100, 0, 100, 50) // collapsed (Robolectric's WebView lays out no size)
    }

    @Test
    fun roundImageViewDrawsCircleRoundAndOval() {
        // Each shape is built with a 2 px border and a 40 by 20 bitmap, then measured at exactly
        // 200 by 150.
        for (type in listOf("circle", "round", "oval")) {
            val attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.types, type)
                .addAttribute(R.attr.border_width, "2px")
                .build()
            val v = RoundImageView(app, attrs)
            v.setImageBitmap(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888))
            v.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY))
            v.layout(0, 0, v.measuredWidth, v.measuredHeight)
            v.draw(Canvas(Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)))
            // A circle measures to the smaller side, 150, while round and oval keep the exact
            // width of 200.
            assertEquals(if (type == "circle") 150 else 200, v.measuredWidth)
            v.setImageDrawable(ColorDrawable(Color.GRAY)) // a placeholder without a size
            v.draw(Canvas(Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888)))
        }
    }
}
