/*
 * Static helper that returns the start instant stored on an active calories burned record.
 */
package app.health.convert;

import java.time.Instant;

public final class ActiveCaloriesStartTimeReader {
  public ActiveCaloriesStartTimeReader() {}

  public static Instant getStartTime(
      android.health.connect.datatypes.ActiveCaloriesBurnedRecord record) {
    return record.getStartTime();
  }
}
