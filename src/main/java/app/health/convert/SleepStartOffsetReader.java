/*
 * Static helper that returns the start zone offset stored on a sleep session record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class SleepStartOffsetReader {
  public SleepStartOffsetReader() {}

  public static ZoneOffset getStartZoneOffset(
      android.health.connect.datatypes.SleepSessionRecord record) {
    return record.getStartZoneOffset();
  }
}
