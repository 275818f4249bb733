/*
 * Process-wide facade that registers the application's activity callbacks on one ActivityTracker
 * and answers questions from it: whether the app is in the background and which activity classes
 * are open. It can also finish or start an activity by class. register must run before launch can
 * start anything, because the Application it keeps is the launch context.
 */
package zallador

import android.app.Activity
import android.app.Application
import android.content.Intent

/**
 * The app's lifecycle facade over one [ActivityTracker]: foreground/background across activities,
 * which activity classes are open, finishing or launching an activity class.
 */
object ActivityLauncher {
    /** Told when the whole app enters the foreground or goes to the background. */
    interface Listener {
        fun onForeground(activity: Activity?)
        fun onBackground(activity: Activity?)
    }

    /** The application's own lifecycle callback; the same events as [Listener]. */
    interface LifecycleCallback : Listener

    private var tracker = ActivityTracker()
    private var app: Application? = null

    /** Tracks this application's activities; another application gets a tracker of its own. */
    @JvmStatic
    fun register(application: Application) {
        // Only a different application replaces the tracker; registering the same one again keeps
        // it, along with the listeners already added.
        if (app != null && app !== application) {
            tracker = ActivityTracker()
        }
        app = application
        tracker.register(application)
    }

    @JvmStatic
    fun unregister(application: Application) {
        tracker.unregister(application)
    }

    @JvmStatic
    fun addListener(listener: Listener) {
        tracker.addListener(listener)
    }

    @JvmStatic
    fun addCallback(callback: LifecycleCallback) {
        tracker.addListener(callback)
    }

    /** Finishes the open activity of this class, if there is one. */
    @JvmStatic
    fun finishActivity(cls: Class<*>) {
        // Open activities are keyed by class name, so one instance per class is found; an activity
        // that is already finishing is left alone.
        tracker.getActivities()[cls.name]?.let {
            if (!it.isFinishing) {
                it.finish()
            }
        }
    }

    /** Starts an activity of this class from the application. */
    @JvmStatic
    fun launch(cls: Class<*>) {
        // Before register there is no context, and the call does nothing.
        val context = app ?: return
        // NEW_TASK is needed because the start comes from an Application, not an Activity.
        context.startActivity(Intent(context, cls).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** True while an activity of this class has been created and not yet destroyed. */
    @JvmStatic
    fun isActivityOpen(cls: Class<*>): Boolean {
        return tracker.getActivities().containsKey(cls.name)
    }

    /** True when the host activity is gone (null, finishing or destroyed). */
    @JvmStatic
    fun isActivityDestroyed(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /** AdManager shows an interstitial only while this is false. */
    @JvmStatic
    fun isInBackground(): Boolean {
        return tracker.isInBackground
    }

    /** The notice that a popup was shown over the current activity. */
    @JvmStatic
    fun onPopupShow() {
        // Only logs the background state; it changes nothing.
        Logger.d("onPopupShow background=${tracker.isInBackground}")
    }
}
