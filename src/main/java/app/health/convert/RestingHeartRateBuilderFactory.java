/*
 * Creates a resting heart rate record builder from metadata, the measurement instant and a long
 * beats-per-minute value, passed straight to the platform constructor.
 */
package app.health.convert;

import java.time.Instant;

public final class RestingHeartRateBuilderFactory {
  public RestingHeartRateBuilderFactory() {}

  public static android.health.connect.datatypes.RestingHeartRateRecord.Builder
      createRestingHeartRateBuilder(
          android.health.connect.datatypes.Metadata metadata, Instant time,
          long beatsPerMinutes) {
    return new android.health.connect.datatypes.RestingHeartRateRecord.Builder(metadata,
        time, beatsPerMinutes);
  }
}
