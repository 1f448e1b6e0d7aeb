/*
 * Keeps a weak set of objects that have reported a crash. Once enable() has run, reportCrash adds
 * the reporting object to that set and, if a0_2.p() holds, passes the throwable to b_2.c and to
 * c_2.a_2.b(...).g(). It then calls postCrash, which returns at once because isEnabled() is false.
 * The posted runnable that wraps and reports the throwable therefore never runs.
 */
package app.crash

import android.os.Handler
import android.os.Looper
import d8.b_2
import d8.c_2
import m7.a0_2
import java.util.Collections
import java.util.WeakHashMap

object CrashShield {

    /**
     * Weak keys let a shielded object be garbage-collected; the set only records membership.
     */
    private val shieldedObjects = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())

    private var shieldEnabled = false

    @JvmStatic
    fun enable() {
        shieldEnabled = true
    }

    // Always false, so handled throwables are never rethrown on the main thread.
    @JvmStatic
    fun isEnabled(): Boolean {
        return false
    }

    @JvmStatic
    fun isShielded(o: Any): Boolean {
        return shieldedObjects.contains(o)
    }

    @JvmStatic
    fun postCrash(a: Throwable?) {
        if (!isEnabled()) return
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                // The runnable passes itself to reportCrash, so a second run of the same runnable
                // stops here.
                if (isShielded(this)) return
                try {
                    throw RuntimeException(a)
                } catch (t: Throwable) {
                    reportCrash(t, this)
                }
            }
        })
    }

    @JvmStatic
    fun reportCrash(e: Throwable?, o: Any) {
        if (!shieldEnabled) return
        shieldedObjects.add(o)
        if (a0_2.p()) {
            b_2.c(e)
            c_2.a_2.b(e,
                c_2.c_3.CrashShield
            ).g()
        }
        postCrash(e)
    }
}
