/*
 * Works in two modes. After setRoutine is given a non-empty id, execute marks that routine's day
 * as done and returns a single RoutineDay echoing the id and day. Otherwise it fetches the last
 * routines with the arguments 1 and 20. Both modes return null when routines are disabled.
 */
package de.lorletec.core.jobs.routines

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import app.routine.RoutineDay
import javax.inject.Inject

class RoutineJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<List<RoutineDay>?>(lifecycleOwner) {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var api: ProfileApi

    private var routineId: String? = null
    private var day = -1

    /**
     * Must be called before the job runs to switch it into done mode. Until then, day stays at -1.
     */
    fun setRoutine(routineId: String, day: Int): RoutineJob {
        this.routineId = routineId
        this.day = day
        return this
    }

    fun self(): RoutineJob {
        return this
    }

    override suspend fun execute(scope: CoroutineScope): List<RoutineDay>? {
        if (DEBUG12) {
            Log.d("DBG.RoutinesHomeJob", "executeNet: ")
        }
        if (!settings.isRoutinesEnabled()) {
            return null
        }
        // A null or empty id skips this block and falls through to the fetch.
        routineId?.takeIf {
            it.isNotEmpty()
        }?.let {
            api.doneRoutine(it, day)
            return listOf(RoutineDay().apply {
                id = it
                // The qualifier is needed because a plain day inside apply would refer to
                // RoutineDay's own day property.
                day = this@RoutineJob.day
            })
        }

        return api.getLastRoutines(1, 20).data
    }

    companion object {
        private const val DEBUG12 = false
    }
}
