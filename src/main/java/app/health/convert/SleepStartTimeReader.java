/*
 * Static helper that returns the start instant of a sleep session record.
 */
package app.health.convert;

import java.time.Instant;

public final class SleepStartTimeReader {
  public SleepStartTimeReader() {}

  public static Instant getStartTime(android.health.connect.datatypes.SleepSessionRecord record) {
    return record.getStartTime();
  }
}
