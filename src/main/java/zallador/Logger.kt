/*
 * Passes each log call to the registered printers, with at most one printer per class; when none
 * are registered, every call is dropped. The short methods only choose a priority and tag before
 * calling the shared print.
 */
package zallador

import android.util.Log

/** The app's log: silent until a printer is added (MyApplication adds [DebugPrinter] when debuggable). */
object Logger {
    /**
     * Tag used by calls that pass none.
     */
    private const val TAG = "Crystal"

    /** Receives every message the log passes on. */
    interface Printer {
        fun print(priority: Int, tag: String, message: String)
    }

    /** Prints through android.util.Log. */
    class DebugPrinter : Printer {
        override fun print(priority: Int, tag: String, message: String) {
            Log.println(priority, tag, message)
        }
    }

    /**
     * Shared by all callers; addPrinter only appends, and nothing here removes a printer.
     */
    private val printers = ArrayList<Printer>()

    val instance: Logger
        get() = this

    @JvmStatic
    fun addPrinter(printer: Printer) {
        // One printer of each kind: a second DebugPrinter would print every line twice.
        if (printers.none { it.javaClass == printer.javaClass }) {
            printers.add(printer)
        }
    }

    @JvmStatic
    fun d(message: String?) = print(Log.DEBUG, TAG, message)

    @JvmStatic
    fun d(tag: String, message: String?) = print(Log.DEBUG, tag, message)

    @JvmStatic
    fun i(message: String?) = print(Log.INFO, TAG, message)

    /**
     * Same as d: debug priority with the default tag.
     */
    @JvmStatic
    fun log(message: String?) = print(Log.DEBUG, TAG, message)

    @JvmStatic
    fun log(tag: String, message: String?) = print(Log.DEBUG, tag, message)

    /** One activity lifecycle event (ActivityTracker logs each by the activity's class name). */
    @JvmStatic
    fun logActivity(name: String?) = print(Log.VERBOSE, "Activity", name)

    /**
     * A null message is passed on as the text "null", so printers never receive null.
     */
    private fun print(priority: Int, tag: String, message: String?) {
        for (printer in printers) {
            printer.print(priority, tag, message ?: "null")
        }
    }
}
