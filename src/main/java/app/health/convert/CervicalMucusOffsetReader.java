/*
 * Static helper that returns the zone offset stored on a cervical mucus record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class CervicalMucusOffsetReader {
  public CervicalMucusOffsetReader() {}

  public static ZoneOffset getZoneOffset(
      android.health.connect.datatypes.CervicalMucusRecord record) {
    return record.getZoneOffset();
  }
}
