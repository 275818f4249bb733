package app.binding

import android.app.Activity
import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.hotpot.crystal.R
import com.hs.crystal.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class HomeElapsedTimeTest {

    private fun <T : Activity> constructed(cls: Class<T>): T = Robolectric.buildActivity(cls).get()

    private inline fun <reified B> inflate(layout: Int): B {
        val context = Robolectric.buildActivity(Activity::class.java).setup().get()
        return DataBindingUtil.inflate<androidx.databinding.ViewDataBinding>(
            LayoutInflater.from(context), layout, null, false) as B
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
}
