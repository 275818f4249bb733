/*
 * Wraps reflection lookups and calls so that each returns null instead of throwing. Every method
 * returns null at once when ErrorGuard reports this class disabled. Each returns null silently on
 * the expected reflection failure: class not found, method not found, or a
 * ReflectiveOperationException when invoking. Any other throwable goes to ErrorGuard before null
 * is returned. A typical sequence finds a class with loadClassSafe or forNameSafe, then a method
 * with getMethodSafe or getDeclaredMethodSafe, and then calls it with invokeSafe.
 */
package app.util

import android.content.Context
import java.lang.reflect.Method
import guard.ErrorGuard

object ReflectUtils {
    @JvmStatic
    fun loadClassSafe(context: Context, className: String?): Class<*>? {
        if (ErrorGuard.isDisabled(ReflectUtils::class.java)) {
            return null
        }

        try {
            return context.classLoader.loadClass(className)
        } catch (e: ClassNotFoundException) {
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun getMethodSafe(clazz: Class<*>?, methodName: String?, vararg parameterTypes: Class<*>?): Method? {
        if (ErrorGuard.isDisabled(ReflectUtils::class.java)) {
            return null
        }

        try {
            // getMethod finds public methods, inherited ones included. A null class or name throws
            // NullPointerException at the !!, which is reported to ErrorGuard rather than ignored.
            return clazz!!.getMethod(methodName!!, *parameterTypes)
        } catch (e: NoSuchMethodException) {
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun getDeclaredMethodSafe(
        clazz: Class<*>?,
        methodName: String?,
        vararg parameterTypes: Class<*>?
    ): Method? {
        if (ErrorGuard.isDisabled(ReflectUtils::class.java)) {
            return null
        }

        try {
            // getDeclaredMethod sees methods of any visibility, but only those declared on this
            // class itself.
            return clazz!!.getDeclaredMethod(methodName!!, *parameterTypes)
        } catch (e: NoSuchMethodException) {
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun invokeSafe(
        clazz: Class<*>,
        method: Method,
        instance: Any?,
        vararg args: Any?
    ): Any? {
        if (ErrorGuard.isDisabled(ReflectUtils::class.java)) {
            return null
        }

        try {
            // A null instance passes null to invoke, as a static method needs. An instance of the
            // wrong type makes cast throw, and that is reported to ErrorGuard.
            val obj = if (instance != null) clazz.cast(instance) else null
            return method.invoke(obj, *args)
        } catch (e: ReflectiveOperationException) {
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }

    @JvmStatic
    fun forNameSafe(name: String?): Class<*>? {
        if (ErrorGuard.isDisabled(ReflectUtils::class.java)) {
            return null
        }

        try {
            return Class.forName(name!!)
        } catch (e: ClassNotFoundException) {
        } catch (t: Throwable) {
            ErrorGuard.handleThrowable(t, ReflectUtils::class.java)
        }
        return null
    }
}
