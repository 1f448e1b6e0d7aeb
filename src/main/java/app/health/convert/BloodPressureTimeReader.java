/*
 * Static helper that returns the measurement instant of a blood pressure record.
 */
package app.health.convert;

import java.time.Instant;

public final class BloodPressureTimeReader {
  public BloodPressureTimeReader() {}

  public static Instant getTime(android.health.connect.datatypes.BloodPressureRecord record) {
    return record.getTime();
  }
}
