/*
 * Static helper that returns the start zone offset stored on a steps record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class StepsStartOffsetReader {
  public StepsStartOffsetReader() {}

  public static ZoneOffset getStartZoneOffset(
      android.health.connect.datatypes.StepsRecord record) {
    return record.getStartZoneOffset();
  }
}
