/*
 * Polls the activity manager every 500 ms on one background thread for processes of this app's uid
 * that are in the not-responding state, and saves an ANR report holding the main thread's stack
 * trace. start schedules checkTask, which runs checkAnr; checkAnr gets the ActivityManager from
 * CrashShieldFlags.appContext and passes it to reportAnrs. lastReported carries over between
 * polls, so one unchanged main-thread stack is saved only once. Each method returns at once when
 * CrashShield.isShielded is true for this class, and caught throwables go to
 * CrashShield.reportCrash.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.crash.CrashShield
import app.instrument.AnrReport
import app.instrument.AnrUtils
import app.sdk.CrashShieldFlags
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

object AnrMonitor {
    /**
     * Read once when the object is first used; reportAnrs compares error-state entries against it
     * so processes of other uids are skipped.
     */
    private val uid: Int = Process.myUid()

    private val checkTask = Runnable { checkAnr() }

    /**
     * Every call to start adds another 500 ms task to this executor, so it must be started once;
     * AnrReporter.start calls it behind its started flag.
     */
    private var scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()

    private var lastReported = ""

    @JvmStatic
    fun start() {
        if (CrashShield.isShielded(AnrMonitor::class.java)) return

        try {
            // Zero initial delay, then every 500 ms; the executor stops repeating a task that
            // throws, so checkAnr catches everything itself.
            scheduler.scheduleAtFixedRate(
                checkTask,
                0L,
                500,
                TimeUnit.MILLISECONDS
            )
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AnrMonitor::class.java)
        }
    }

    private fun checkAnr() {
        if (CrashShield.isShielded(AnrMonitor::class.java)) return

        try {
            val applicationContext: Context = CrashShieldFlags.appContext
            val systemService = applicationContext.getSystemService("activity")
            if (systemService != null) {
                reportAnrs(systemService as ActivityManager)
                return
            }
            throw NullPointerException("null cannot be cast to non-null type android.app.ActivityManager")
        } catch (e: Exception) {
            // exceptions are ignored; only errors go to the crash shield
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun reportAnrs(activityManager: ActivityManager?) {
        if (CrashShield.isShielded(AnrMonitor::class.java)) return
        if (activityManager == null) return
        try {
            val processesInErrorState = activityManager.processesInErrorState
            if (processesInErrorState != null) {
                for (processErrorStateInfo in processesInErrorState) {
                    // condition 2: the process is not responding
                    if (processErrorStateInfo.condition == 2 && processErrorStateInfo.uid == uid) {
                        val thread = Looper.getMainLooper().thread
                        val stackTraceOf = AnrUtils.stackTraceOf(thread)
                        // Saves only when the trace differs from the last saved one and
                        // AnrUtils.isAnrThread accepts the thread; lastReported is updated before
                        // save, so a failed save is not retried for the same trace.
                        if (stackTraceOf != lastReported && AnrUtils.isAnrThread(thread)) {
                            lastReported = stackTraceOf
                            AnrReport.CrashReporterInstance.create(
                                processErrorStateInfo.shortMsg,
                                stackTraceOf
                            ).save()
                        }
                    }
                }
            }
        } catch (t: Throwable) {
            CrashShield.reportCrash(t, AnrMonitor::class.java)
        }
    }
}
