/*
 * Sets only the end zone offset on a wheelchair pushes record builder and returns the setter's
 * result, so calls can be chained.
 */
package app.health.convert;

import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.ZoneOffset;

public final class WheelchairPushesEndOffsetConverter2 {

   public static WheelchairPushesRecord.Builder applyEndZoneOffset(
         final WheelchairPushesRecord.Builder builder, final ZoneOffset zoneOffset)
   {
      return builder.setEndZoneOffset(zoneOffset);
   }
}
