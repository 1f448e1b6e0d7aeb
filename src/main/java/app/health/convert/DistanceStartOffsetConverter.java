/*
 * Sets only the start zone offset on a distance record builder; the end offset needs its own call,
 * and the setter's result is returned.
 */
package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;

import java.time.ZoneOffset;

public final class DistanceStartOffsetConverter {

   public static DistanceRecord.Builder applyStartZoneOffset(
         final DistanceRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setStartZoneOffset(zoneOffset);
   }
}
