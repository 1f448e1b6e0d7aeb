/*
 * Sets only the end zone offset on a distance record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

public final class DistanceEndOffsetConverter {

   public static DistanceRecord.Builder applyEndZoneOffset(
         final DistanceRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setEndZoneOffset(zoneOffset);
   }
}
