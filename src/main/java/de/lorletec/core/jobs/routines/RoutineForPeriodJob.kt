/*
 * Fetches the routines from the start of today up to now and stores all of their ids. It returns
 * only the routines that were not in the earlier shown list. When the request gives nothing, or
 * every routine was already shown, it turns the UI off and returns null.
 */
package de.lorletec.core.jobs.routines

import androidx.lifecycle.LifecycleOwner
import app.callback.UserSettings2
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.interfaces.ProfileApi
import kotlinx.coroutines.CoroutineScope
import app.patch.ApiPatchUtils
import app.routine.RoutineDay
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.ArrayList
import javax.inject.Inject

class RoutineForPeriodJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<List<RoutineDay>?>(lifecycleOwner) {

    @Inject
    lateinit var settings: UserSettings2

    @Inject
    lateinit var api: ProfileApi

    @Throws(Exception::class)
    override suspend fun execute(scope: CoroutineScope): List<RoutineDay>? {
        if (!settings.isRoutinesEnabled()) {
            return null
        }

        // For example, if now is 14:30, from is 00:00 of the same day, so the range covers only
        // the hours elapsed today.
        val now = LocalDateTime.now()
        val from = now.truncatedTo(ChronoUnit.DAYS)
        //filter for period of one day
        val filter = ApiPatchUtils.utcRangeFilter(from, now)
        val received = api.getRoutineForPeriod(filter).data

        if (received != null && received.isNotEmpty()) {
            // The shown list is read before setRoutines stores the new ids, so the filter compares
            // against the earlier state.
            val aff = settings.listShownRoutines()
            val array = ArrayList<String>(received.size)
            for (routine in received) {
                array.add(routine.id)
            }

            settings.setRoutines(array)

            if (aff.isNotEmpty()) {
                // drop routines that were already shown
                received.removeIf { routine -> aff.contains(routine.id) }
            }
            if (received.isNotEmpty()) {
                return received
            }
        }

        // This line is not reached when routines are disabled, because that case returns earlier
        // without changing the UI state.
        setUiActive(false)
        return null
    }
}
