/*
 * Sets only the start zone offset on a floors climbed record builder; the end offset is set
 * separately, and the setter's result is returned.
 */
package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public final class FloorsClimbedStartOffsetConverter2 {

   public static FloorsClimbedRecord.Builder applyStartZoneOffset(
         final FloorsClimbedRecord.Builder builder, final ZoneOffset zoneOffset)
   {
      return builder.setStartZoneOffset(zoneOffset);
   }
}
