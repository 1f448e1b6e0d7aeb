package app.health.convert;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ActiveCaloriesEndTimeReader {
  public ActiveCaloriesEndTimeReader() {}

  /**
   * Returns the record's end time converted from java.time to j$.time.
   */
  public static Instant getEndTime(
      android.health.connect.datatypes.ActiveCaloriesBurnedRecord record) {
    return TimeConversions.convert(record.getEndTime());
  }
}
