/*
 * Creates a distance-with-variable-rest completion goal from a distance and the rest Duration
 * taken after each distance, passed straight to its constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseCompletionGoal;
import android.health.connect.datatypes.units.Length;

import java.time.Duration;

public final class VariableRestDistanceGoalFactory {
    public static ExerciseCompletionGoal.DistanceWithVariableRestGoal create(Length distance,Duration restAfterEveryDistance) {
        return new ExerciseCompletionGoal.DistanceWithVariableRestGoal(distance, restAfterEveryDistance);
    }
}
