/*
 * Sets the zone offset on a body fat record builder and returns the setter's result for chaining.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class BodyFatOffsetSetter {
  public BodyFatOffsetSetter() {}

  public static android.health.connect.datatypes.BodyFatRecord.Builder setZoneOffset(
      android.health.connect.datatypes.BodyFatRecord.Builder builder, ZoneOffset zoneOffset) {
    return builder.setZoneOffset(zoneOffset);
  }
}
