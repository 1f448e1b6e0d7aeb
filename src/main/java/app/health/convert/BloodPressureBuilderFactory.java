/*
 * Creates a blood pressure record builder from metadata, an instant, body position, diastolic and
 * systolic pressures and measurement location, routing them through PressureArgsPacker first.
 */
package app.health.convert;

import java.time.Instant;

public final class BloodPressureBuilderFactory {
  public BloodPressureBuilderFactory() {}

  public static android.health.connect.datatypes.BloodPressureRecord.Builder
      createBloodPressureBuilder(
          android.health.connect.datatypes.Metadata metadata, Instant time,
          int bodyPosition, android.health.connect.datatypes.units.Pressure diastolic,
          android.health.connect.datatypes.units.Pressure systolic,
          int measurementLocation) {
    Object[] args = PressureArgsPacker.pack(
        metadata, time, bodyPosition, diastolic, systolic, measurementLocation);
    // Each element is cast back by its index, so this relies on pack keeping the parameter order;
    // an element of another type at any index throws ClassCastException.
    return new android.health.connect.datatypes.BloodPressureRecord.Builder(
        (android.health.connect.datatypes.Metadata) args[0],
        (java.time.Instant) args[1],
        (Integer) args[2],
        (android.health.connect.datatypes.units.Pressure) args[3],
        (android.health.connect.datatypes.units.Pressure) args[4],
        (Integer) args[5]);
  }
}
