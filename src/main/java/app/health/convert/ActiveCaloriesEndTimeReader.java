/*
 * Static helper that returns the end instant stored on an active calories burned record.
 */
package app.health.convert;

import java.time.Instant;

public final class ActiveCaloriesEndTimeReader {
  public ActiveCaloriesEndTimeReader() {}

  public static Instant getEndTime(
      android.health.connect.datatypes.ActiveCaloriesBurnedRecord record) {
    return record.getEndTime();
  }
}
