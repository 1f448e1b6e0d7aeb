/*
 * Static helper that returns the start instant stored on a steps cadence record.
 */
package app.health.convert;

import java.time.Instant;

public final class StepsCadenceStartTimeReader {
  public StepsCadenceStartTimeReader() {}

  public static Instant getStartTime(android.health.connect.datatypes.StepsCadenceRecord record) {
    return record.getStartTime();
  }
}
