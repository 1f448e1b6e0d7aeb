/*
 * Static helper that returns the start zone offset stored on a planned exercise session record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class PlannedExerciseStartOffsetReader {
  public PlannedExerciseStartOffsetReader() {}

  public static ZoneOffset getStartZoneOffset(
      android.health.connect.datatypes.PlannedExerciseSessionRecord record) {
    return record.getStartZoneOffset();
  }
}
