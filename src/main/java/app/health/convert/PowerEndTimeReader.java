package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class PowerEndTimeReader {

   public static Instant endTimeOf(final PowerRecord record) {
      // Converts the end time of the whole power record, not of a single sample.
      return TimeConversions.convert(record.getEndTime());
   }
}
