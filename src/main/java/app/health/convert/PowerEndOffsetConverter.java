/*
 * Sets only the end zone offset on a power record builder and returns the setter's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

public final class PowerEndOffsetConverter {

   public static PowerRecord.Builder applyEndZoneOffset(
         final PowerRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setEndZoneOffset(zoneOffset);
   }
}
