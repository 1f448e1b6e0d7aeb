package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class CyclingCadenceEndTimeReader {

   public static Instant endTimeOf(final CyclingPedalingCadenceRecord record) {
      // Returns the record end time converted from the platform type to j$.time.
      return TimeConversions.convert(record.getEndTime());
   }
}
