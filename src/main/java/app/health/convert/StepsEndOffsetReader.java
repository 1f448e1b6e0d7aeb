/*
 * Static helper that returns the end zone offset stored on a steps record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class StepsEndOffsetReader {
  public StepsEndOffsetReader() {}

  public static ZoneOffset getEndZoneOffset(
      android.health.connect.datatypes.StepsRecord record) {
    return record.getEndZoneOffset();
  }
}
