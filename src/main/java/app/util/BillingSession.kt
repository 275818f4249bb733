/*
 * Holds one context for the whole process: open sets it and release clears it to null. @Volatile
 * makes each write visible to other threads.
 */
package app.util

import android.content.Context

/** The in-app-purchase logging session that BillingLogger opens and BillingChecker releases. */
object BillingSession {
    @Volatile
    var context: Context? = null
        private set

    @JvmStatic
    fun open(ctx: Context) {
        // The application context is stored instead of ctx, so an activity passed in is not kept
        // alive by this object.
        context = ctx.applicationContext
    }

    @JvmStatic
    fun release() {
        context = null
    }
}
