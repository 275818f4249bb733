package com.hs.crystal

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import zallador.SpUtils

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    /** Starts the activity the manifest declares as the launcher and returns the screen it opens. */
    private fun launch(): String? {
        val app = RuntimeEnvironment.getApplication()
        val intent: Intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val launcher = Robolectric.buildActivity(cls, intent).setup().get()
        assertEquals(true, launcher.isFinishing)
        return shadowOf(launcher).nextStartedActivity?.component?.className
    }

    @Test
    fun firstEntryOpensPrivacyPolicyThenTheTapPage() {
        assertEquals(PrivacyPolicyActivity::class.java.name, launch())
        SpUtils.getInstance().putBoolean2("COMMON_DATA", "firstEnter", false)
        assertEquals(StartIndexActivity::class.java.name, launch())
    }
}
