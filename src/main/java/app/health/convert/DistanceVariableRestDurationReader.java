/*
 * Static helper that returns the duration held by a distance-with-variable-rest exercise
 * completion goal.
 */
package app.health.convert;

import java.time.Duration;

public final class DistanceVariableRestDurationReader {
  public DistanceVariableRestDurationReader() {}

  public static Duration getDuration(
      android.health.connect.datatypes.ExerciseCompletionGoal.DistanceWithVariableRestGoal goal) {
    return goal.getDuration();
  }
}
