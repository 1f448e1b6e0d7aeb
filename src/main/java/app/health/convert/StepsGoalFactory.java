/*
 * Wraps a step count in a new steps-based exercise completion goal.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;

public final class StepsGoalFactory {
    public static ExerciseCompletionGoal.StepsGoal create(int steps) {
        return new ExerciseCompletionGoal.StepsGoal(steps);
    }
}
