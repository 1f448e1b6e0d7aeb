/*
 * Sets the start zone offset on a speed record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class SpeedStartOffsetSetter {
  public SpeedStartOffsetSetter() {}

  public static android.health.connect.datatypes.SpeedRecord.Builder setStartZoneOffset(
      android.health.connect.datatypes.SpeedRecord.Builder builder, ZoneOffset zoneOffset) {
    return builder.setStartZoneOffset(zoneOffset);
  }
}
