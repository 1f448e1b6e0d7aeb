/*
 * Returns the end zone offset of a cycling pedaling cadence record, which is kept separately from
 * its start offset.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public final class CyclingCadenceEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final CyclingPedalingCadenceRecord record) {
      return record.getEndZoneOffset();
   }
}
