/*
 * Returns the Duration held by a duration completion goal, read through getDuration.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;

import java.time.Duration;

public final class DurationGoalConverter {
    public static Duration convert(ExerciseCompletionGoal.DurationGoal goal) {
        return goal.getDuration();
    }
}
