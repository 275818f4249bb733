/*
 * Checks the home screen's server card for the default server kept in VpnSessionState. home()
 * resets the VPN status and stores a server record parsed from JSON as that default. It then
 * builds MainActivity through setup() and returns the data binding of the content frame's first
 * child. Every controller built is kept in opened, so the After hook takes each activity down
 * through pause, stop and destroy.
 */
package com.hs.crystal

import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.binding.MainActivityBinding
import app.vpn.network.VpnSessionState
import com.hotpot.crystal.R
import com.hs.crystal.entity.VPNListingEntity
import com.hs.crystal.utils.JsonUtils
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The home screen's server card, for the default server the app keeps. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    private val opened = ArrayList<ActivityController<MainActivity>>()

    @After
    fun close() = opened.forEach { it.pause().stop().destroy() } // its VpnStatus listener goes with it

    /**
     * The card is read straight after setup() with no idling, so the device id, the VPN state and
     * the default server must all be in place before the activity is built.
     */
    private fun home(code: String, name: String): MainActivityBinding {
        // A device has an ANDROID_ID (the app's device id is made from it); Robolectric has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        VpnStatus.updateStateString("NOPROCESS", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED) // no VPN from an earlier test
        VpnSessionState.defaultServer = JsonUtils.fromJson(
            """{"id":1,"simplicityDesignation":"$code","appellationNames":{"en":"$name"}}""", VPNListingEntity.DataDTO::class.java)
        val a = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened.add(it) }.get()
        return DataBindingUtil.getBinding(a.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
    }

    @Test
    fun serverCardShowsNameFlagAndTipsOutsideUs() {
        val de = home("de", "Germany")
        assertEquals("Germany", de.vpnInfoName.text.toString())
        assertEquals("Busy", de.vpnInfoNetStatus.text.toString())
        assertEquals(R.mipmap.icon_germany, shadowOf(de.vpnServerMapIcon.drawable).createdFromResId)
        assertEquals(View.VISIBLE, de.groupTip.visibility)

        // A second activity is built on the same process state, now with "us" as the default; both
        // controllers stay in opened until close.
        val us = home("us", "United States")
        assertEquals("Fast", us.vpnInfoNetStatus.text.toString())
        assertEquals(R.mipmap.icon_united_states, shadowOf(us.vpnServerMapIcon.drawable).createdFromResId)
        assertEquals(View.GONE, us.groupTip.visibility)
    }
}
