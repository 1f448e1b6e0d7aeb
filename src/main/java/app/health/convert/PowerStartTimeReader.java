package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class PowerStartTimeReader {

   /**
    * Converts the record's java.time start time into a j$.time Instant for app code.
    */
   public static Instant startTimeOf(final PowerRecord record) {
      return TimeConversions.convert(record.getStartTime());
   }
}
