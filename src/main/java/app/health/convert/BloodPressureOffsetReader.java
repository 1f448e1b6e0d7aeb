/*
 * Static helper that returns the zone offset stored on a blood pressure record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class BloodPressureOffsetReader {
  public BloodPressureOffsetReader() {}

  public static ZoneOffset getZoneOffset(
      android.health.connect.datatypes.BloodPressureRecord record) {
    return record.getZoneOffset();
  }
}
