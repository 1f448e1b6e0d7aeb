/*
 * Gson model of a workout plan whose transient fields are derived from the parsed data by
 * refresh(). refresh first fills maxWeeks and totalSessions, then sets the current week and day
 * from the progress record. Last it fills the trained muscle and duration text, which both look up
 * entries by that current day, so the steps must keep this order. Until refresh runs, the derived
 * getters return 0 or null.
 */
package app.workout2

import android.content.Context
import de.lorletec.api.modelnoproguard.media.MediaContainerThumbSimple
import de.aiFitness.R
import com.google.gson.annotations.SerializedName
import java.util.Date

class WorkoutPlan {

    /**
     * Plan ID
     */
    @SerializedName("_id")
    private var id: String? = null

    @SerializedName("title")
    private var title: String? = null

    @SerializedName("weeks")
    private var weeks = 0
    /**
     * Weeks and days are the plan's last week and its days per week; a non-positive value makes
     * computeTotalSessions return 1.
     */
    @SerializedName("days")
    private var days = 0

    /**
     * Indexed by the day within the week minus one.
     */
    @SerializedName("durations")
    private var durations: List<Range2>? = null

    @SerializedName("media")
    private var media: MediaContainerThumbSimple? = null

    @SerializedName("references")
    private var references: WorkoutProgress? = null
        private set

    @SerializedName("progress")
    private var progress: ProgressRecord? = null
        private set

    @SerializedName("start_date")
    private var start_date: Date? = null
        private set

    // COMPUTED VALUES
    /**
     * Result of [countWeeks].
     */
    @Transient
    private var maxWeeks = 0

    /**
     * Total number of sessions, see [computeTotalSessions].
     */
    @Transient
    private var totalSessions = 0

    /**
     * Current week, 0 once the last session is done.
     */
    @Transient
    private var currentWeek = 0

    /**
     * Current day within the week, 0 once the last session is done.
     */
    @Transient
    private var currentDay = 0

    @Transient
    private var sessionCount = 0

    /**
     * Set by refresh or by setTrainedMuscle; refresh leaves it unchanged when no completed
     * exercise matches.
     */
    @Transient
    private var trainedMuscle: String? = null

    @Transient
    private var durationText: String? = null

    val id_: String?
        get() = id

    val maxWeeks_: Int
        get() = maxWeeks

    fun getTotalSessions(): Int = totalSessions

    val currentWeek_: Int
        get() = currentWeek

    val currentDay_: Int
        get() = currentDay

    val sessionCount_: Int
        get() = sessionCount

    val trainedMuscle_: String?
        get() = trainedMuscle

    val durationText_: String?
        get() = durationText

    /**
     * Recomputes the derived values.
     */
    fun refresh(context: Context?) {
        updateTotals()
        updateCurrentWeekAndDay()
        updateTrainedMuscle()
        updateDurationText(context)
    }

    private fun updateDurationText(context: Context?) {
        if (durations.isNullOrEmpty()) {
            durationText = null
            return
        }
        // Day 1 maps to index 0. A currentDay of 0, after the final session, gives -1 and so no
        // text.
        val idx = currentDay - 1
        if (idx < 0 || idx >= (durations?.size ?: 0)) {
            durationText = null
            return
        }
        val r = durations?.get(idx)
        // A range of 0 to 0 means no duration is known.
        if (r == null || (r.min == 0f && r.max == 0f)) {
            durationText = null
            return
        }
        val min = r.min.toInt()
        val max = r.max.toInt()
        // Bounds are truncated first. For example, 20.7 to 30 gives "20 - 30 " plus the short
        // minutes string, and 0 to 15 gives just 15.
        if (min == max) {
            durationText = "$min " + context?.getString(R.string.min_short)
        } else if (min == 0 && max > 0) {
            durationText = "$max " + context?.getString(R.string.min_short)
        } else if (min > 0 && max == 0) {
            durationText = "$min " + context?.getString(R.string.min_short)
        } else {
            durationText = "$min - $max " + context?.getString(R.string.min_short)
        }
    }

    private fun updateTotals() {
        maxWeeks = countWeeks()
        totalSessions = computeTotalSessions()
    }

    private fun updateTrainedMuscle() {
        val comp = references?.completedExercises
        if(comp.isNullOrEmpty()) {
            return
        }
        // An entry with week 0 matches any week; the first match in list order wins.
        val m = comp.find { (it.week == 0 || it.week == currentWeek) && it.day == currentDay }
            ?: return
        trainedMuscle = m.muscle?.trained
    }

    /**
     * Updates the fields currentDay and currentWeek.
     */
    private fun updateCurrentWeekAndDay() {

        // already complete
        if (progress != null && progress!!.isCompleted) {
            currentWeek = weeks
            currentDay = days
            return
        }

        // start of training (no workout completed yet)
        if (progress?.getCompleted().isNullOrEmpty()) {
            currentWeek = 1
            currentDay = 1
            return
        }

        // in the process of training -> get last session
        val last = progress?.latestCompleted
        if (last == null) {
            currentWeek = 1
            currentDay = 1
            return
        }
        // When the latest session is the plan's final one, both values become 0, so no day is
        // current.
        if (last.getDay() == days && last.getWeek() == weeks) {
            currentDay = 0
            currentWeek = currentDay
            return
        }
        // Otherwise step one day forward, wrapping to day 1 of the next week, or back to week 1
        // after the last week. With 3 days: week 2 day 2 gives week 2 day 3, and week 2 day 3
        // gives week 3 day 1.
        currentDay = if (last.getDay() >= days) 1 else last.getDay() + 1
        currentWeek = if (last.getDay() >= days) if (last.getWeek() < weeks) last.getWeek() + 1 else 1 else last.getWeek()
    }

    /**
     * Counts the completed sessions grouped by week; 1 without progress data.
     */
    fun countWeeks(): Int {
        if (progress == null || progress!!.getCompleted() == null) {
            return 1
        }
        // Grouping by week and summing the group sizes gives the list size, so 5 completed
        // sessions return 5.
        val m = progress!!.getCompleted()!!.groupingBy { it.getWeek() }.eachCount()
        return m.values.sum()
    }

    /**
     * Computes the total number of session this workout
     */
    fun computeTotalSessions(): Int {
        // Example: 4 weeks of 3 days give 12 sessions.
        return if (days <= 0 || weeks <= 0) 1 else days * weeks
    }

    /**
     * A later refresh replaces this value only when a completed exercise matches the current day.
     */
    fun setTrainedMuscle(trainedMuscle: String?) {
        this.trainedMuscle = trainedMuscle
    }
}
