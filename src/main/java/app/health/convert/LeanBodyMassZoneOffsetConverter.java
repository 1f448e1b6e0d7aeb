/*
 * Applies a single zone offset to a lean body mass record builder and returns the setter's result
 * for chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.ZoneOffset;

public final class LeanBodyMassZoneOffsetConverter {

   public static LeanBodyMassRecord.Builder applyZoneOffset(
         final LeanBodyMassRecord.Builder builder, final ZoneOffset zoneOffset) {
      return builder.setZoneOffset(zoneOffset);
   }
}
