/*
 * Applies a zone offset to a body temperature builder and hands back the setter's return value for
 * further chained calls.
 */
package app.health.convert;

import android.health.connect.datatypes.BodyTemperatureRecord;

import java.time.ZoneOffset;

public final class BodyTemperatureZoneOffsetConverter {

   public static BodyTemperatureRecord.Builder applyZoneOffset(
         final BodyTemperatureRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setZoneOffset(zoneOffset);
   }
}
