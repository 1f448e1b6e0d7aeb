/*
 * Static helper that returns the end instant of a sleep session record.
 */
package app.health.convert;

import java.time.Instant;

public final class SleepEndTimeReader {
  public SleepEndTimeReader() {}

  public static Instant getEndTime(android.health.connect.datatypes.SleepSessionRecord record) {
    return record.getEndTime();
  }
}
