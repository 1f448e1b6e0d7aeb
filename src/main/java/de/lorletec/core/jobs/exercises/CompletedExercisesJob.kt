/*
 * Loads the user's completed exercises from the profile API and turns them into one summary entry
 * per exercise, each holding a per-day progress map. compute fetches the data, buildSessions
 * groups the raw entries by source and title and buckets each group by calendar day, and
 * flagSessionStarts marks days in ascending date order. Each day map is then re-sorted newest
 * first, and the summaries are sorted by title. The result reaches listeners through an
 * EventLoader keyed by the job's eventId.
 */
package de.lorletec.core.jobs.exercises

import de.aiFitness.R
import de.lorletec.core.api.interfaces.ProfileApi

import app.history.ExerciseHistory

import app.workout2.Workout2
import app.workout2.ExerciseEntry

import app.message.ResultGuard

import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.JobParamsBuilder

import app.util.putIntoListMap
import app.util.startOfDay

import java.util.ArrayList
import java.util.Comparator
import java.util.Date
import java.util.HashMap
import java.util.TreeMap

import javax.inject.Inject

/**
 * Loads the user's completed exercises and groups them by exercise and day
 */
class CompletedExercisesJob(jobParams: CompletedExercisesParams) : AuthenticatedJob<CompletedExercisesJob.CompletedExercisesResult>(jobParams) {

    /**
     * Result guard keyed by the job's eventId; createEvent returns one for this job.
     */
    class EventLoader(eventId: String) : ResultGuard<CompletedExercisesResult>(eventId)

    companion object {
        /**
         * A null eventId is passed on to the params unchanged.
         */
        fun createParams(eventId: String?): CompletedExercisesParams {
            return CompletedExercisesParams(eventId)
        }
    }

    @Inject
    lateinit var api: ProfileApi

    class CompletedExercisesParams(eventId: String?) : JobParamsBuilder<CompletedExercisesJob>(eventId) {
        override fun createJob(): CompletedExercisesJob {
            return CompletedExercisesJob(this)
        }
    }

    /**
     * A result built with no list, as for an empty response, exposes exercises2 as null and not as
     * an empty list.
     */
    class CompletedExercisesResult(private val exercises: List<ExerciseEntry>? = null) {
        val exercises2: List<ExerciseEntry>? get() = exercises
    }

    /**
     * Flags each entry whose max weight is not lower than that of the previous entry;
     * the first entry is always flagged
     */
    private fun flagSessionStarts(map: TreeMap<Date, ExerciseHistory>) {
        // Values of a TreeMap come in ascending date order, so each entry is compared with the
        // previous calendar day's entry.
        var last: ExerciseHistory? = null
        for (e in map.values) {
            // apply returns last, which is non-null here, so the run branch only fires for the
            // first entry. For maxKg 40, 50, 45 the flags are true, true, false.
            last?.apply {
                e.synced = e.maxKg >= last.maxKg
            } ?: run {
                e.synced = true
            }
            last = e
        }
    }

    private fun buildSessions(response: List<Workout2>?): CompletedExercisesResult {
        // Both a null response and an empty one give a result with a null list.
        if (response.isNullOrEmpty()) {
            return CompletedExercisesResult()
        }
        val exerciseMap = HashMap<String, MutableList<ExerciseEntry>>()
        for (workout in response) {
            for (entry in workout.getCompletedExercises(true)) {
                // The grouping key joins copy_from, or nothing when it is null, with the title, so
                // entries copied from the same source with the same title share one track.
                entry.exerciseId = "${entry.copy_from ?: ""}${entry.exerciseTitle}"
                exerciseMap.putIntoListMap(entry.exerciseId, entry)
            }
        }
        // The unit label is read once and handed to every ExerciseHistory built below.
        val kg = applicationContext.resources.getString(R.string.kg_short)
        val entries = ArrayList<ExerciseEntry>()
        for (track in exerciseMap.values) {
            // Each track gets a new summary entry that carries only the title of its first item
            // plus the progress map set below.
            val ent = ExerciseEntry()
            ent.exerciseTitle = track[0].exerciseTitle
            entries.add(ent)
            val map = TreeMap<Date, ExerciseHistory>(compareBy { it })
            for (item in track) {
                // Items are bucketed by day: 09:00 and 18:00 on the same date share one key.
                val date = item.date.startOfDay()
                val fe = map[date]
                // If an item is later than the bucket's date, it replaces the bucket with a fresh
                // history. Otherwise it is merged in with addExercise, so the result depends on
                // the order of the items within a day.
                if (fe == null || fe.date < item.date) {
                    map[date] = ExerciseHistory(item, kg)
                } else {
                    fe.addExercise(item)
                }
            }
            // Flags must be set while the map is still ascending, because the copy below is
            // ordered newest first.
            flagSessionStarts(map)
            ent.progressByDate = map.toSortedMap(compareByDescending { it })
        }
        // Summaries are ordered by title. compareValues puts a null title before any other title.
        entries.sortWith(ExerciseNameComparator())
        return CompletedExercisesResult(entries)
    }

    override fun compute(): CompletedExercisesResult {
        // The blocking API call runs inside compute. The strings passed here are field selectors
        // and the literal "$exists", with the dollar sign escaped for Kotlin.
        val response = api.getCompletedExercises(jobParams.country,
                "progress.completedExercises.exercise",
                "progress.completedExercises.exercise.copy_from,progress.completedExercises.set_data,progress.completedExercises.exercise.title,progress.completedExercises.date",
                "\$exists", null)
        return buildSessions(response.data)
    }

    private class ExerciseNameComparator : Comparator<ExerciseEntry> {
        override fun compare(o1: ExerciseEntry, o2: ExerciseEntry): Int {
            return compareValues(o1.exerciseTitle, o2.exerciseTitle)
        }
    }

    override fun createEvent(): ResultGuard<CompletedExercisesResult> {
        return EventLoader(eventId)
    }
}
