package de.lorletec.api.job

import androidx.lifecycle.LifecycleOwner
import app.api.ActivityApi2
import app.callback.UserSettings2
import app.health3.WorkoutEntry
import app.patch.ApiPatchUtils
import de.lorletec.api.job.base.LifecycleJob2
import de.lorletec.api.modelnoproguard.activity.HeartRateSample
import kotlinx.coroutines.CoroutineScope

/**
 * Posts a single workout for myProfileId, including the heart-rate samples and their average.
 */
class SportActivityJob(
    lifecycleOwner: LifecycleOwner,
    private val myProfileId: String,
    private val sport: String,
    private val duration: Int,
    private val startTime: Long,
    private val distance: Float,
    private val speed: Float,
    private val calories: Float,
    private val steps: Int,
    private val repetitions: Int,
    private val activities: List<HeartRateSample>?
) : LifecycleJob2<Unit>(lifecycleOwner) {
    lateinit var api: ActivityApi2
    lateinit var apiUtils: ApiPatchUtils
    lateinit var settings: UserSettings2

    /**
     * Mean of the samples' hr, or 0 for a null or empty list; e.g. 60, 80, 100 gives 240 / 3 = 80.
     */
    private fun averageHeartRate(): Float {
        return if (activities.isNullOrEmpty()) 0f else activities.fold(0f) { acc, a ->
            acc + a.hr
        } / activities.size.toFloat()
    }

    override suspend fun execute(scope: CoroutineScope) {
        val body = apiUtils.requestFromObject(
            p = WorkoutEntry(sport, duration.toLong(), speed, distance, 0f, 0, 0, activities, averageHeartRate(), calories.toInt()).apply {
                occurred_at = java.util.Date(startTime)
                workout_data.steps = steps.toFloat()
                workout_data.reps = repetitions.toFloat()
            }
        )
        // The returned data is not used; the job yields Unit.
        api.postWorkout(body, myProfileId).data
    }

}
