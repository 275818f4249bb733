/*
 * Opens the billing session before logging, so the session already holds the context when the
 * start is logged.
 */
package app.util

import android.content.Context
import zallador.Logger

/** Starts in-app-purchase logging for the app: opens the billing session on its context. */
object BillingLogger {
    @JvmStatic
    fun log(ctx: Context) {
        BillingSession.open(ctx)
        Logger.d("BillingLogger", "iap logging started for ${ctx.packageName}")
    }
}
