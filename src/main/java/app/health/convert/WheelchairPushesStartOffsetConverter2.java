/*
 * Sets only the start zone offset on a wheelchair pushes record builder; the end offset needs its
 * own call, and the setter's result is returned.
 */
package app.health.convert;

import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.ZoneOffset;

public final class WheelchairPushesStartOffsetConverter2 {

   public static WheelchairPushesRecord.Builder applyStartZoneOffset(
         final WheelchairPushesRecord.Builder builder, final ZoneOffset zoneOffset)
   {
      return builder.setStartZoneOffset(zoneOffset);
   }
}
