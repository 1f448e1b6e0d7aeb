/*
 * Static helper that returns the instant recorded on a single heart rate sample.
 */
package app.health.convert;

import java.time.Instant;

public final class HeartRateSampleTimeReader {
  public HeartRateSampleTimeReader() {}

  public static Instant getTime(
      android.health.connect.datatypes.HeartRateRecord.HeartRateSample sample) {
    return sample.getTime();
  }
}
