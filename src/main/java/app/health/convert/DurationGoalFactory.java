/*
 * Wraps a Duration in a new duration-based exercise completion goal and returns that goal object.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;

import java.time.Duration;

public final class DurationGoalFactory {
    public static ExerciseCompletionGoal.DurationGoal create(Duration duration) {
        return new ExerciseCompletionGoal.DurationGoal(duration);
    }
}
