package app.health.convert;

import android.health.connect.datatypes.SexualActivityRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SexualActivityTimeReader {

   public static Instant timeOf(final SexualActivityRecord record) {
      // Sexual activity records carry a single instant, converted here to j$.time.
      return TimeConversions.convert(record.getTime());
   }
}
