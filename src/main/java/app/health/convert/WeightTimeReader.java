/*
 * Static helper that returns the measurement instant of a weight record.
 */
package app.health.convert;

import java.time.Instant;

public final class WeightTimeReader {
  public WeightTimeReader() {}

  public static Instant getTime(android.health.connect.datatypes.WeightRecord record) {
    return record.getTime();
  }
}
