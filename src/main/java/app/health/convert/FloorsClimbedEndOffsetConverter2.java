/*
 * Sets only the end zone offset on a floors climbed record builder and returns the setter's
 * result, so calls can be chained.
 */
package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public final class FloorsClimbedEndOffsetConverter2 {

   public static FloorsClimbedRecord.Builder applyEndZoneOffset(
         final FloorsClimbedRecord.Builder builder, final ZoneOffset zoneOffset)
   {
      return builder.setEndZoneOffset(zoneOffset);
   }
}
