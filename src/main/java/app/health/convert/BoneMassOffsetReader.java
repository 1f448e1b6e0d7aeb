/*
 * Static helper that returns the zone offset stored on a bone mass record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class BoneMassOffsetReader {
  public BoneMassOffsetReader() {}

  public static ZoneOffset getZoneOffset(
      android.health.connect.datatypes.BoneMassRecord record) {
    return record.getZoneOffset();
  }
}
