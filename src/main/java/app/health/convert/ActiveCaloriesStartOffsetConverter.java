/*
 * Sets only the start zone offset on an active-calories record builder and returns the setter's
 * result, so further setters can be chained.
 */
package app.health.convert;

import android.health.connect.datatypes.ActiveCaloriesBurnedRecord;

import java.time.ZoneOffset;

public final class ActiveCaloriesStartOffsetConverter {

   public static ActiveCaloriesBurnedRecord.Builder applyStartZoneOffset(
         final ActiveCaloriesBurnedRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setStartZoneOffset(zoneOffset);
   }
}
