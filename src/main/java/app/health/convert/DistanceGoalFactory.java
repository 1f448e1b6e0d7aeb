/*
 * Wraps a length in a distance completion goal by passing it straight to the goal constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.units.Length;

public final class DistanceGoalFactory {
    public static ExerciseCompletionGoal.DistanceGoal create(Length distance) {
        return new ExerciseCompletionGoal.DistanceGoal(distance);
    }
}
