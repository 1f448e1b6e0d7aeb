/*
 * Static helper that returns the end instant stored on a planned exercise session record.
 */
package app.health.convert;

import java.time.Instant;

public final class PlannedExerciseEndTimeReader {
  public PlannedExerciseEndTimeReader() {}

  public static Instant getEndTime(
      android.health.connect.datatypes.PlannedExerciseSessionRecord record) {
    return record.getEndTime();
  }
}
