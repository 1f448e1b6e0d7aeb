/*
 * Sets only the start zone offset on a heart rate record builder and returns the setter's result
 * for chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public final class HeartRateStartOffsetConverter {

   public static HeartRateRecord.Builder applyStartZoneOffset(
         final HeartRateRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setStartZoneOffset(zoneOffset);
   }
}
