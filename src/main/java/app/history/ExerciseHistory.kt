/*
 * Keeps one exercise's history across sessions. The first entry sets the reference date, the peak
 * weight and the first set list. Later entries on other dates can raise the peak and add their
 * sets under their own date.
 */
package app.history

import app.workout2.ExerciseEntry
import app.workout2.ExerciseSet
import java.util.Date

class ExerciseHistory(exercise: ExerciseEntry, val kgStr: String) {

    var maxKg: Float = exercise.maxWeight
        private set

    val date: Date = exercise.date

    val sessions = mutableMapOf<Date, List<ExerciseSet>>().apply {
        this[exercise.date] = exercise.setData
    }

    var synced: Boolean = false

    fun addExercise(exercise: ExerciseEntry) {
        // An entry on the reference date is dropped entirely, so neither its weight nor its sets
        // can replace the first entry's.
        if (exercise.date == date) return
        if (exercise.maxWeight > maxKg) {
            maxKg = exercise.maxWeight
        }
        // An entry with no sets can still raise maxKg above, but it never adds an empty session.
        if (exercise.setData.isNotEmpty()) {
            sessions[exercise.date] = exercise.setData
        }
    }
}
