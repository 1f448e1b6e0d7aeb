/*
 * Creates one cycling pedaling cadence sample pairing a revolutions-per-minute value with its
 * instant, passing both straight to the platform sample constructor.
 */
package app.health.convert;

import java.time.Instant;

public final class CyclingCadenceSampleFactory {
  public CyclingCadenceSampleFactory() {}

  public static
  android.health.connect.datatypes.CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample
      createCyclingCadenceSample(double revolutionsPerMinute, Instant time) {
    return new android.health.connect
        .datatypes.CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample(
        revolutionsPerMinute, time);
  }
}
