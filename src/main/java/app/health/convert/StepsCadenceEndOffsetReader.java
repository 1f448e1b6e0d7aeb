package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class StepsCadenceEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final StepsCadenceRecord record) {
      // Reads the end offset of a steps cadence record as a j$.time ZoneOffset.
      return TimeConversions.convert(record.getEndZoneOffset());
   }
}
