/*
 * Builds a cadence performance goal from minimum and maximum cadence values, passed in that order
 * to the constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.ExercisePerformanceGoal;

public final class CadenceGoalFactory {
    public static ExercisePerformanceGoal.CadenceGoal create(double minCadence, double maxCadence) {
        return new ExercisePerformanceGoal.CadenceGoal(minCadence, maxCadence);
    }
}
