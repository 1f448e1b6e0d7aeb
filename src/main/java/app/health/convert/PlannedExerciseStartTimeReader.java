/*
 * Static helper that returns the start instant stored on a planned exercise session record.
 */
package app.health.convert;

import java.time.Instant;

public final class PlannedExerciseStartTimeReader {
  public PlannedExerciseStartTimeReader() {}

  public static Instant getStartTime(
      android.health.connect.datatypes.PlannedExerciseSessionRecord record) {
    return record.getStartTime();
  }
}
