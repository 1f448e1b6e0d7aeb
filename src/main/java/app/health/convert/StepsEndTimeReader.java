/*
 * Static helper that returns the end instant stored on a steps record.
 */
package app.health.convert;

import java.time.Instant;

public final class StepsEndTimeReader {
  public StepsEndTimeReader() {}

  public static Instant getEndTime(android.health.connect.datatypes.StepsRecord record) {
    return record.getEndTime();
  }
}
