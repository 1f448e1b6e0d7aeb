package app.health.convert;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class HeartRateSampleTimeReader {
  public HeartRateSampleTimeReader() {}

  /**
   * Returns the sample's time converted from java.time to j$.time Instant.
   */
  public static Instant getTime(
      android.health.connect.datatypes.HeartRateRecord.HeartRateSample sample) {
    return TimeConversions.convert(sample.getTime());
  }
}
