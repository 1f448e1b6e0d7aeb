/*
 * Creates a basal metabolic rate record builder from metadata, the measurement instant and a power
 * value, passing all three straight to the platform builder constructor.
 */
package app.health.convert;

import java.time.Instant;

public final class BasalMetabolicRateBuilderFactory {
  public BasalMetabolicRateBuilderFactory() {}

  public static android.health.connect.datatypes.BasalMetabolicRateRecord.Builder
      createBasalMetabolicRateBuilder(
          android.health.connect.datatypes.Metadata metadata, Instant time,
          android.health.connect.datatypes.units.Power basalMetabolicRate) {
    return new android.health.connect.datatypes.BasalMetabolicRateRecord.Builder(metadata,
        time, basalMetabolicRate);
  }
}
