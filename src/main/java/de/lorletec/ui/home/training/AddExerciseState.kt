/*
 * A sealed set of singleton states for adding an exercise: the start, picking from a template or
 * entering one by hand, saving and a failed save, and loading or showing the template list. Each
 * object overrides toString with a short label, so logged states show a readable name.
 */
package de.lorletec.ui.home.training

sealed interface AddExerciseState {

    object InitState : AddExerciseState {
        override fun toString() = "Init"
    }

    object AddExerciseFromTemplateState : AddExerciseState {
        override fun toString() = "AddExerciseFromTemplate"
    }

    object AddExerciseManualState : AddExerciseState {
        override fun toString() = "AddExerciseManual"
    }
    object SavingExerciseStartState : AddExerciseState {
        override fun toString() = "SavingExerciseStart"
    }
    object SavingExerciseErrorState : AddExerciseState {
        override fun toString() = "SavingExerciseError"
    }
    object ExerciseTemplatesLoadingState : AddExerciseState {
        override fun toString() = "ExerciseTemplatesLoading"
    }
    object ExerciseTemplatesShowListState : AddExerciseState {
        override fun toString() = "ExerciseTemplatesShowList"
    }
}
