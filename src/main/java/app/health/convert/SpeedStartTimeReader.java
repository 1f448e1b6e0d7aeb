package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SpeedStartTimeReader {

   public static Instant startTimeOf(final SpeedRecord record) {
      // Converts the start time of a speed record to the app's j$.time Instant.
      return TimeConversions.convert(record.getStartTime());
   }
}
