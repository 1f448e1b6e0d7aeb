package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class HydrationEndTimeReader {

   public static Instant endTimeOf(final HydrationRecord record) {
      // Converts the end time of a hydration record to a j$.time Instant.
      return TimeConversions.convert(record.getEndTime());
   }
}
