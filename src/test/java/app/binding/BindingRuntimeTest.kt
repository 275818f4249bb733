package app.binding

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.hotpot.crystal.R
import com.hs.crystal.ConnectFailActivity
import com.hs.crystal.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BindingRuntimeTest {

    private fun <T : Activity> constructed(cls: Class<T>): T = Robolectric.buildActivity(cls).get()

    private inline fun <reified B> inflate(layout: Int): B {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        return DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(context), layout, null, false) as B
    }

    @Test
    fun setContentViewGivesTheMappedBindingWithItsViews() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val binding = DataBindingUtil.setContentView<MainActivityBinding>(activity, R.layout.activity_main)
        val root = activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)

        assertTrue(binding is VpnBinding)
        assertSame(root, binding.root)
        assertSame(root, binding.mainLayout)
        // tagged views by their binding_N slot, the others by the id map
        assertEquals(R.id.vpnConnectedTime, binding.titleText.id)
        assertEquals(R.id.controlBg, binding.statusIcon.id)
        assertEquals(R.id.groupTip, binding.contentGroup.id)
        assertEquals(R.id.adLayout, binding.contentFrame.id)
        assertNull(binding.titleText.tag)
        // the root keeps its binding: looking it up or binding it again gives the same one
        assertSame(binding, DataBindingUtil.getBinding(root))
        assertSame(binding, DataBindingUtil.bind(root))
    }

    @Test
    fun homeElapsedTimeFollowsItsFieldOnTheMainThread() {
        val home = constructed(MainActivity::class.java)
        val binding = inflate<VpnBinding>(R.layout.activity_main)
        binding.setActivity(home)
        binding.executePendingBindings()
        assertEquals("00:00:00", binding.titleText.text.toString())

        // the session timer sets the field off the main thread; the views change on it
        thread { home.connectTime.set("00:01:05") }.join()
        assertTrue(binding.hasPendingBindings())
        assertEquals("00:00:00", binding.titleText.text.toString())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("00:01:05", binding.titleText.text.toString())
        assertFalse(binding.hasPendingBindings())
    }

    @Test
    fun connectFailOptionsAreMarkedBySwitchStateOfTheCurrentActivity() {
        val fail = constructed(ConnectFailActivity::class.java)
        val binding = inflate<ConnectFailBinding>(R.layout.activity_connect_fail)
        fun marked() = listOf(binding.background, binding.valueB, binding.divider, binding.title).map { it.isSelected }
        binding.setActivity(fail)
        binding.executePendingBindings()
        assertEquals(listOf(false, false, true, true), marked())

        fail.switchState.set(0)
        binding.executePendingBindings()
        assertEquals(listOf(true, true, false, false), marked())
        // both options stay on screen to be tapped
        assertTrue(listOf(binding.background, binding.divider).all { it.visibility == View.VISIBLE })

        // a new activity moves the registration: the old field no longer reaches the views
        val other = constructed(ConnectFailActivity::class.java)
        binding.setActivity(other)
        binding.executePendingBindings()
        assertEquals(listOf(false, false, true, true), marked())
        fail.switchState.set(0)
        assertFalse(binding.hasPendingBindings())
    }
}
