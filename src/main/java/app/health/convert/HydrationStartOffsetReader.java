package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class HydrationStartOffsetReader {

   public static ZoneOffset startZoneOffsetOf(final HydrationRecord record) {
      // Converts the start offset of a hydration record to a j$.time ZoneOffset.
      return TimeConversions.convert(record.getStartZoneOffset());
   }
}
