package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SkinTemperatureEndTimeReader {

   public static Instant endTimeOf(final SkinTemperatureRecord record) {
      // Returns the skin temperature record end time converted to j$.time.
      return TimeConversions.convert(record.getEndTime());
   }
}
