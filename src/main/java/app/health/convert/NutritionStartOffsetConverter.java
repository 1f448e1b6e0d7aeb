/*
 * Sets only the start zone offset on a nutrition record builder; the end offset needs its own
 * call, and the setter's result is returned.
 */
package app.health.convert;

import android.health.connect.datatypes.NutritionRecord;

import java.time.ZoneOffset;

public final class NutritionStartOffsetConverter {

   public static NutritionRecord.Builder applyStartZoneOffset(
         final NutritionRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setStartZoneOffset(zoneOffset);
   }
}
