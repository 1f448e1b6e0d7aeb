/*
 * Wraps a repetition count in a new repetitions-based exercise completion goal and returns it.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;

public final class RepetitionsGoalFactory {
    public static ExerciseCompletionGoal.RepetitionsGoal create(int repetitions) {
        return new ExerciseCompletionGoal.RepetitionsGoal(repetitions);
    }
}
