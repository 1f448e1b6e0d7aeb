/*
 * Applies a single zone offset to a resting heart rate record builder and returns the setter's
 * result, so calls can be chained.
 */
package app.health.convert;

import android.health.connect.datatypes.RestingHeartRateRecord;

import java.time.ZoneOffset;

public final class RestingHeartRateZoneOffsetConverter {

   public static RestingHeartRateRecord.Builder applyZoneOffset(
         final RestingHeartRateRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setZoneOffset(zoneOffset);
   }
}
