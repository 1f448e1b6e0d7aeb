/*
 * Builds a workout record from the constructor's measurements plus a computed average heart rate,
 * and posts it for the given profile. The three lateinit dependencies must be set before execute
 * runs.
 */
package de.lorletec.api.job

import androidx.lifecycle.LifecycleOwner
import app.api.ActivityApi2
import app.callback.UserSettings2
import app.health3.WorkoutEntry
import app.patch.ApiPatchUtils
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.api.modelnoproguard.activity.HeartRateSample
import kotlinx.coroutines.CoroutineScope

class SportActivityJob(
    lifecycleOwner: LifecycleOwner,
    private val myProfileId: String,
    private val sport: String,
    private val calories: Int,
    private val duration: Long,
    private val speed: Float,
    private val distance: Float,
    private val pace: Float,
    private val watt: Int,
    private val rpm: Int,
    private val activities: List<HeartRateSample>?
) : LifecycleJob2<Unit>(lifecycleOwner) {
    lateinit var api: ActivityApi2
    lateinit var apiUtils: ApiPatchUtils
    lateinit var settings: UserSettings2

    /**
     * This is the mean of the hr values, or 0 when the list is null or empty, which also avoids
     * dividing by zero; e.g. samples 60, 80 and 100 sum to 240 over 3, giving 80.
     */
    private fun averageHeartRate(): Float {
        return if (activities.isNullOrEmpty()) 0f else activities.fold(0f) { acc, a ->
            acc + a.hr
        } / activities.size.toFloat()
    }

    override suspend fun execute(scope: CoroutineScope) {
        // The average is computed when the job runs and is sent alongside the raw samples.
        val body = apiUtils.requestFromObject(
            p = WorkoutEntry(sport, duration, speed, distance, pace, watt, rpm, activities, averageHeartRate(), calories)
        )
        // The response data is read but not kept.
        api.postWorkout(body, myProfileId).data
    }

}
