package de.lorletec.ui.workouts

/**
 * Payload emitted by [WorkoutViewModel].
 */
class WorkoutSelection(
    val count: Int,
    val enabled: Boolean,
    val label: String?
) {

    /**
     * Empty companion so extension members can be declared on WorkoutSelection.Companion.
     */
    companion object
}
