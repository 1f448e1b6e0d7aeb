/*
 * Sets only the end zone offset on an active-calories record builder and returns the setter's
 * result, so callers can keep chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.ZoneOffset;

public final class ActiveCaloriesEndOffsetConverter {

   public static ActiveCaloriesBurnedRecord.Builder applyEndZoneOffset(
         final ActiveCaloriesBurnedRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setEndZoneOffset(zoneOffset);
   }
}
