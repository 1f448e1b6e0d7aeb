package app.work

import android.app.job.JobScheduler

/**
 * Provides access to a [JobScheduler] scoped to the WorkManager namespace.
 */
internal object JobSchedulerNamespace {

    fun forWorkNamespace(jobScheduler: JobScheduler): JobScheduler {
        // Requires API 34; jobs scheduled here are visible only within this namespace.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler")
    }
}
