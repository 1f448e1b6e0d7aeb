/*
 * Sets the start zone offset on a skin temperature record builder and returns the setter's result
 * for chaining.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class SkinTemperatureStartOffsetSetter {
  public SkinTemperatureStartOffsetSetter() {}

  public static android.health.connect.datatypes.SkinTemperatureRecord.Builder setStartZoneOffset(
      android.health.connect.datatypes.SkinTemperatureRecord.Builder builder,
      ZoneOffset zoneOffset) {
    return builder.setStartZoneOffset(zoneOffset);
  }
}
