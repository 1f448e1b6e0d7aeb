/*
 * Assigns a given BusManager to an ExerciseHistoryController's busManager field from outside the
 * controller.
 */
package de.lorletec.ui.home.training;

import de.lorletec.core.jobs.BusManager;

public final class ExerciseFieldSetter {
    public static void setJob(ExerciseHistoryController exerciseHistoryController, BusManager busManager) {
        exerciseHistoryController.busManager = busManager;
    }
}
