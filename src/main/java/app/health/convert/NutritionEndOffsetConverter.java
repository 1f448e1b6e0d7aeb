/*
 * Sets only the end zone offset on a nutrition record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.NutritionRecord;

import java.time.ZoneOffset;

public final class NutritionEndOffsetConverter {

   public static NutritionRecord.Builder applyEndZoneOffset(
         final NutritionRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setEndZoneOffset(zoneOffset);
   }
}
