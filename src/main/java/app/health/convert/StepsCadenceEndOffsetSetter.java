/*
 * Sets the end zone offset on a steps cadence record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class StepsCadenceEndOffsetSetter {
  public StepsCadenceEndOffsetSetter() {}

  public static android.health.connect.datatypes.StepsCadenceRecord.Builder setEndZoneOffset(
      android.health.connect.datatypes.StepsCadenceRecord.Builder builder, ZoneOffset zoneOffset) {
    return builder.setEndZoneOffset(zoneOffset);
  }
}
