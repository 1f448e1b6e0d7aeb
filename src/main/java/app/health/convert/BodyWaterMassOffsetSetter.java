/*
 * Sets the zone offset on a body water mass record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class BodyWaterMassOffsetSetter {
  public BodyWaterMassOffsetSetter() {}

  public static android.health.connect.datatypes.BodyWaterMassRecord.Builder setZoneOffset(
      android.health.connect.datatypes.BodyWaterMassRecord.Builder builder,
      ZoneOffset zoneOffset) {
    return builder.setZoneOffset(zoneOffset);
  }
}
