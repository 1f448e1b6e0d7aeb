/*
 * Sets the zone offset, passed in the parameter named time, on a sexual activity builder and
 * returns the setter's result.
 */
package app.health.convert;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.ZoneOffset;

public final class SexualActivityZoneOffsetConverter {

   public static SexualActivityRecord.Builder applyZoneOffset(
         final SexualActivityRecord.Builder builder, final ZoneOffset time) {
      return builder.setZoneOffset(time);
   }
}
