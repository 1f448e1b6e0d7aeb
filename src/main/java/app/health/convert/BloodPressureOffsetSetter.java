/*
 * Sets the zone offset on a blood pressure record builder and returns the setter's result for
 * chaining further builder calls.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class BloodPressureOffsetSetter {
  public BloodPressureOffsetSetter() {}

  public static android.health.connect.datatypes.BloodPressureRecord.Builder setZoneOffset(
      android.health.connect.datatypes.BloodPressureRecord.Builder builder,
      ZoneOffset zoneOffset) {
    return builder.setZoneOffset(zoneOffset);
  }
}
