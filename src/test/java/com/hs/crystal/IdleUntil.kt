/*
 * Alternates draining the main looper with 20 ms sleeps, so that work posted from other threads
 * gets run. The condition is checked before each round against one fixed deadline.
 */
package com.hs.crystal

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds, as answers from the server stand-in come in; fails after 10 s. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        assertTrue("condition not reached", System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}
