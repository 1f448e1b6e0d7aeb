/*
 * Static helper that returns the end zone offset stored on an active calories burned record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class ActiveCaloriesEndOffsetReader {
  public ActiveCaloriesEndOffsetReader() {}

  public static ZoneOffset getEndZoneOffset(
      android.health.connect.datatypes.ActiveCaloriesBurnedRecord record) {
    return record.getEndZoneOffset();
  }
}
