/*
 * Static helper that returns the start zone offset stored on an active calories burned record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class ActiveCaloriesStartOffsetReader {
  public ActiveCaloriesStartOffsetReader() {}

  public static ZoneOffset getStartZoneOffset(
      android.health.connect.datatypes.ActiveCaloriesBurnedRecord record) {
    return record.getStartZoneOffset();
  }
}
