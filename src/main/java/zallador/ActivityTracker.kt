package zallador

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * A configuration change stops and restarts an activity without the app leaving the foreground.
 * Separate counters keep that from being reported as going to the background.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    private val listeners = ArrayList<ActivityLauncher.Listener>()

    // Count the number to know whether app is in background or not
    private var startedCount = 0
    private var configChangeCount = 0
    private var inBackground = false

    // Present Activity instance
    // Key is class name, value is value of Activity instance
    private val activities = HashMap<String, Activity>()

    override fun onActivityCreated(a: Activity, bundle: Bundle?) {
        Logger.logActivity(a.javaClass.name)
        // An empty map means this is the first activity, so the app is entering the foreground,
        // unless a configuration change is recreating the only activity. Entries are keyed by
        // class name, so two live instances of one class share a single entry.
        if (activities.size == 0 && configChangeCount == 0) {
            notifyListeners(a, true)
        }
        recordActivity(a)
    }

    override fun onActivityDestroyed(a: Activity) {
        Logger.logActivity(a.javaClass.name)
        // Remove entry for this activity
        activities.remove(a.javaClass.name)
    }

    override fun onActivityPaused(a: Activity) {
        Logger.logActivity(a.javaClass.name)
    }

    override fun onActivityResumed(a: Activity) {
        Logger.logActivity(a.javaClass.name)
        recordActivity(a)
        // The flag limits the foreground event to once per background period.
        if (inBackground) {
            inBackground = false
            notifyListeners(a, true)
        }
    }

    override fun onActivitySaveInstanceState(a: Activity, bundle: Bundle) {}
    override fun onActivityStarted(a: Activity) {
        Logger.logActivity(a.javaClass.name)
        // A start that follows a configuration change only balances configChangeCount,
        // any other start is counted as a real start
        if (configChangeCount < 0) {
            ++configChangeCount
        } else {
            ++startedCount
        }
    }

    override fun onActivityStopped(a: Activity) {
        Logger.logActivity(a.javaClass.name)
        // The count goes negative here and is paid back by the matching start in
        // onActivityStarted.
        if (a.isChangingConfigurations) {
            --configChangeCount
        } else {
            --startedCount

            // After decreasing the value of startedCount,
            // If it equal to 0, it means app is on the background
            if (startedCount <= 0) {
                inBackground = true
                notifyListeners(a, false)
            }
        }
    }

    val isInBackground: Boolean
        get() = inBackground

    /**
     * This is the internal map itself, so it changes as activities come and go.
     */
    fun getActivities(): Map<String, Activity> = activities

    fun notifyListeners(a: Activity, foreground: Boolean) {
        if (listeners.isEmpty()) {
            return
        }

        // When receive events and let user know
        for (listener in listeners) {
            if (foreground) {
                listener.onForeground(a)
            } else {
                listener.onBackground(a)
            }
        }
    }

    fun register(app: Application) {
        app.registerActivityLifecycleCallbacks(this)
    }

    fun recordActivity(a: Activity) {
        activities[a.javaClass.name] = a
    }

    fun unregister(app: Application) {
        // Only the activity map is reset. The counters, background flag and listeners keep their
        // values.
        activities.clear()
        app.unregisterActivityLifecycleCallbacks(this)
    }

    fun addListener(listener: ActivityLauncher.Listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }
}
