/*
 * Static helper that returns the end zone offset stored on a nutrition record.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class NutritionEndOffsetReader {
  public NutritionEndOffsetReader() {}

  public static ZoneOffset getEndZoneOffset(
      android.health.connect.datatypes.NutritionRecord record) {
    return record.getEndZoneOffset();
  }
}
