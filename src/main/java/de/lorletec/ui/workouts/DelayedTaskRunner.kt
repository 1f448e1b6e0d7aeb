/*
 * Keeps at most one scheduled task waiting on a single background thread. schedule cancels any
 * unfinished earlier task before queuing the new one, and close does the same before shutting the
 * executor down.
 */
package de.lorletec.ui.workouts

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Runs a single delayed task; scheduling a new one cancels the pending one.
 */
class DelayedTaskRunner {

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var pendingTask: ScheduledFuture<*>? = null

    fun close() {
        pendingTask?.run { if (!isDone) cancel(false) }
        executor.shutdown()
    }

    fun schedule(delayMillis: Long, function: () -> Unit) {
        // cancel(false) does not interrupt a task that is already running, so that task can still
        // finish.
        pendingTask?.run { if (!isDone) cancel(false) }
        pendingTask = executor.schedule(Runnable { function() }, delayMillis, TimeUnit.MILLISECONDS)
    }
}
