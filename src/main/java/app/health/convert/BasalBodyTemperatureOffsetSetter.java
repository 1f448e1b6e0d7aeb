/*
 * Sets the zone offset on a basal body temperature record builder and returns the setter's result
 * so further builder calls can be chained.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class BasalBodyTemperatureOffsetSetter {
  public BasalBodyTemperatureOffsetSetter() {}

  public static android.health.connect.datatypes.BasalBodyTemperatureRecord.Builder setZoneOffset(
      android.health.connect.datatypes.BasalBodyTemperatureRecord.Builder builder,
      ZoneOffset zoneOffset) {
    return builder.setZoneOffset(zoneOffset);
  }
}
