/*
 * Static helper that returns the start instant stored on a distance record.
 */
package app.health.convert;

import java.time.Instant;

public final class DistanceStartTimeReader {
  public DistanceStartTimeReader() {}

  public static Instant getStartTime(android.health.connect.datatypes.DistanceRecord record) {
    return record.getStartTime();
  }
}
