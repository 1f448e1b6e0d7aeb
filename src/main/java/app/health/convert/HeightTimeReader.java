package app.health.convert;

import android.health.connect.datatypes.HeightRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class HeightTimeReader {

   public static Instant timeOf(final HeightRecord record) {
      // Height records carry a single instant, read through getTime.
      return TimeConversions.convert(record.getTime());
   }
}
