package app.health.convert;

import j$.time.Duration;
import j$.time.TimeConversions;

public final class DistanceVariableRestDurationReader {
  public DistanceVariableRestDurationReader() {}

  /**
   * Returns the goal's java.time Duration converted to a j$.time Duration for callers.
   */
  public static Duration getDuration(
      android.health.connect.datatypes.ExerciseCompletionGoal.DistanceWithVariableRestGoal goal) {
    return TimeConversions.convert(goal.getDuration());
  }
}
