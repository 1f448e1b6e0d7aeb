/*
 * Applies a single zone offset to a menstruation flow record builder and returns the setter's
 * result, so further setters can follow.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationFlowRecord;

import java.time.ZoneOffset;

public final class MenstruationFlowZoneOffsetConverter {

   public static MenstruationFlowRecord.Builder applyZoneOffset(
         final MenstruationFlowRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setZoneOffset(zoneOffset);
   }
}
