/*
 * Static helper that returns the zone offset stored on a body fat record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class BodyFatOffsetReader {
  public BodyFatOffsetReader() {}

  public static ZoneOffset getZoneOffset(
      android.health.connect.datatypes.BodyFatRecord record) {
    return record.getZoneOffset();
  }
}
