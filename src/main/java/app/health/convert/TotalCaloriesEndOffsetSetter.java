/*
 * Sets the end zone offset on a total calories burned record builder and returns the setter's
 * result for chaining further calls.
 */
package app.health.convert;

import java.time.ZoneOffset;

public final class TotalCaloriesEndOffsetSetter {
  public TotalCaloriesEndOffsetSetter() {}

  public static android.health.connect.datatypes.TotalCaloriesBurnedRecord.Builder
      setEndZoneOffset(
          android.health.connect.datatypes.TotalCaloriesBurnedRecord.Builder builder,
          ZoneOffset zoneOffset) {
    return builder.setEndZoneOffset(zoneOffset);
  }
}
