/*
 * Sets the start zone offset on a sleep session record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class SleepStartOffsetSetter {
  public SleepStartOffsetSetter() {}

  public static android.health.connect.datatypes.SleepSessionRecord.Builder setStartZoneOffset(
      android.health.connect.datatypes.SleepSessionRecord.Builder builder,
      ZoneOffset zoneOffset) {
    return builder.setStartZoneOffset(zoneOffset);
  }
}
