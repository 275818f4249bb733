/*
 * Turns on billing logging and then decides whether to pass the app context to BillingLogger or
 * release BillingSession. enable sets a shared flag and runs the check at once. logIfEnabled does
 * nothing until that flag is set. Logging needs both a billing library major version of at least 2
 * in the manifest metadata and the IapLoggingLib2 feature flag. Each method first asks ErrorGuard
 * whether this class is disabled.
 */
package app.util

import android.content.pm.PackageManager
import com.facebook.internal.FeatureManager
import java.util.concurrent.atomic.AtomicBoolean
import core.ContextProvider
import guard.ErrorGuard

object BillingChecker {

    /**
     * Stays false until enable runs; AtomicBoolean lets threads set and read it without locking.
     */
    private val enabled = AtomicBoolean(false)

    @JvmStatic
    fun enable() {
        if (ErrorGuard.isDisabled(BillingChecker::class.java)) {
            return
        }

        try {
            // Must be set before calling logIfEnabled, which returns early while the flag is
            // false.
            enabled.set(true)
            logIfEnabled()
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, BillingChecker::class.java)
        }
    }


    @JvmStatic
    fun logIfEnabled() {
        if (ErrorGuard.isDisabled(BillingChecker::class.java)) {
            return
        }

        try {
            if (!enabled.get()) {
                return
            }

            // If either condition fails, the session is released instead of logging.
            if (!hasBillingLibVersion2() ||
                !FeatureManager.isEnabled(FeatureManager.Feature.IapLoggingLib2)) {
                BillingSession.release()
                return
            }
            BillingLogger.log(ContextProvider.context())
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, BillingChecker::class.java)
        }
    }

    // True when the billing library version in the manifest metadata is 2 or newer
    fun hasBillingLibVersion2(): Boolean {
        if (ErrorGuard.isDisabled(this)) {
            return false
        }

        try {
            val context = ContextProvider.context()
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                context.packageName,
                PackageManager.GET_META_DATA,
            )
            // A missing key gives null, so false. "2.1.0" splits to ["2","1","0"], giving major 2
            // and true. "1.4" gives 1 and false.
            return applicationInfo.metaData.getString("com.google.android.play.billingclient.version")
                ?.let { versionStr ->
                    val majorVersion = Integer.parseInt(versionStr.split(".", limit = 3)[0])
                    majorVersion >= 2
                }
                ?: false
        } catch (e: Exception) {
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, this)
        }
        // Reached after any caught failure, such as an unparsable version string or a missing
        // package, so failures count as below version 2.
        return false
    }
}
