/*
 * Sets the start zone offset on a steps cadence record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class StepsCadenceStartOffsetSetter {
  public StepsCadenceStartOffsetSetter() {}

  public static android.health.connect.datatypes.StepsCadenceRecord.Builder setStartZoneOffset(
      android.health.connect.datatypes.StepsCadenceRecord.Builder builder, ZoneOffset zoneOffset) {
    return builder.setStartZoneOffset(zoneOffset);
  }
}
