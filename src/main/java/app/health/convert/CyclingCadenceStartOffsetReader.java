/*
 * Returns the start zone offset of a cycling pedaling cadence record; the end offset is read
 * separately.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public final class CyclingCadenceStartOffsetReader {

   public static ZoneOffset startZoneOffsetOf(final CyclingPedalingCadenceRecord record) {
      return record.getStartZoneOffset();
   }
}
