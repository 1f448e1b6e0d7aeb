package app.health.convert;

import android.health.connect.datatypes.SleepSessionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SleepStageEndTimeReader {

   /**
    * Reads the stage end time and converts the platform java.time value to the app's j$.time
    * Instant.
    */
   public static Instant endTimeOf(final SleepSessionRecord.Stage stage) {
      return TimeConversions.convert(stage.getEndTime());
   }
}
