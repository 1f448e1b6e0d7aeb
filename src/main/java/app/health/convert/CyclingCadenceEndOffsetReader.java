package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class CyclingCadenceEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final CyclingPedalingCadenceRecord record) {
      // Reads the end offset of a cadence record. CyclingCadenceStartOffsetReader reads the start
      // offset.
      return TimeConversions.convert(record.getEndZoneOffset());
   }
}
