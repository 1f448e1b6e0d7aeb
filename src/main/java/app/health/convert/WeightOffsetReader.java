/*
 * Static helper that returns the zone offset stored on a weight record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class WeightOffsetReader {
  public WeightOffsetReader() {}

  public static ZoneOffset getZoneOffset(
      android.health.connect.datatypes.WeightRecord record) {
    return record.getZoneOffset();
  }
}
