/*
 * Holds two event streams of WorkoutSelection, one for the current workout and one for a pending
 * one. Each emit method posts minutes (stored as count), enabled and label with postValue.
 */
package de.lorletec.ui.workouts

import androidx.lifecycle.ViewModel
import app.livedata.ObservableEvent

class WorkoutViewModel : ViewModel() {

    val workoutLiveData = ObservableEvent<WorkoutSelection>()

    val pendingWorkoutLiveData = ObservableEvent<WorkoutSelection>()

    fun emitWorkout(minutes: Int, enabled: Boolean = false, label: String? = null) {
        workoutLiveData.postValue(WorkoutSelection(minutes, enabled, label))
    }

    fun emitPendingWorkout(minutes: Int, enabled: Boolean = false, label: String? = null) {
        pendingWorkoutLiveData.postValue(WorkoutSelection(minutes, enabled, label))
    }
}
