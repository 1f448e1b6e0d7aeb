/*
 * Static helper that returns the zone offset stored on an intermenstrual bleeding record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class IntermenstrualBleedingOffsetReader {
  public IntermenstrualBleedingOffsetReader() {}

  public static ZoneOffset getZoneOffset(
      android.health.connect.datatypes.IntermenstrualBleedingRecord record) {
    return record.getZoneOffset();
  }
}
