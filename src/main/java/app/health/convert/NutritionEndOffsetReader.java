package app.health.convert;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class NutritionEndOffsetReader {
  public NutritionEndOffsetReader() {}

  /**
   * Returns the record's end offset converted from java.time to j$.time.
   */
  public static ZoneOffset getEndZoneOffset(
      android.health.connect.datatypes.NutritionRecord record) {
    return TimeConversions.convert(record.getEndZoneOffset());
  }
}
