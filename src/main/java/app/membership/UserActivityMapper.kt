/*
 * Converts API activity records into ActivitySummary items one-for-one. Separately, it flattens
 * each workout's completed exercises into one summary per title group, reusing the summary's
 * generic fields to hold workout data.
 */
package app.membership

import android.content.Context
import app.workout2.Workout2
import app.workout3.ActivitySummary
import de.lorletec.core.model.useractivity.UserActivity

/**
 * Converts [UserActivity] API models to [ActivitySummary] domain models.
 */
object UserActivityMapper {

    /**
     * Returns null rather than an empty list when there are no activities; otherwise the output
     * keeps the input order.
     */
    @JvmStatic
    fun toActivityModels(context: Context, acts: MutableList<UserActivity>): List<ActivitySummary>? {
        return if (acts.isEmpty()) {
            null
        } else ArrayList<ActivitySummary>(acts.size).also {
            acts.forEach { act ->
                it.add(toModel(act, context))
            }
        }

    }

    /**
     * Appends to result instead of returning a new list. For every completedByTitle entry, the
     * first exercise supplies id, date, title, week and day, and every exercise maps to its set
     * data. An entry with three exercises gives one summary with three map entries. An entry with
     * none is still added, with its map left null.
     */
    @JvmStatic
    fun groupWorkouts(result: MutableList<ActivitySummary>, workouts: MutableList<Workout2>) {
        if (workouts.isNotEmpty()) {
            for (workout in workouts) {
                workout?.completedByTitle?.let {
                    for (w in it) {
                        val a = ActivitySummary()
                        var first = true
                        for (ww in w.value) {
                            if (first) {
                                a.value = ww.exerciseId
                                a.date = ww.date
                                a.tag = ww.workoutTitle
                                a.rangeStart = ww.week
                                a.rangeEnd = ww.day
                                a.valuesByZone = HashMap(w.value.size)
                                first = false
                            }
                            a.valuesByZone?.put(ww, ww.setData)
                        }
                        result.add(a)
                    }
                }
            }
        }
    }

    private fun toModel(act: UserActivity, context: Context): ActivitySummary {
        val a = ActivitySummary(act._id, act.getOccurredAtSafe())
        a.duration= act.getDurationSec()
        a.streamType=act.importType
        // Rounds to the nearest whole number before storing it as Float, so 12.6 becomes 13.0;
        // distance and steps are rounded the same way.
        a.calories=Math.round(act.getCaloriesVal()).toFloat()
        a.label=act.getSportType(context)
        a.distance = Math.round(act.getDistance()).toFloat()
        a.sets=Math.round(act.getSteps()).toFloat()
        a.average=act.getSpeed()
        a.pace=act.getPace()
        a.weight=act.watt()
        // Power, cadence, heart rate and hr are placed in the weight, altitude, entries and
        // elevation slots of the generic summary.
        a.altitude=act.rpm()
        a.entries=act.bpm()
        a.elevation=act.getHr()
        return a
    }
}
