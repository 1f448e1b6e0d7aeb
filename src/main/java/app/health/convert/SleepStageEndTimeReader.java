/*
 * Returns the instant at which one stage of a sleep session ends.
 */
package app.health.convert;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.Instant;

public final class SleepStageEndTimeReader {

   public static Instant endTimeOf(final SleepSessionRecord.Stage stage) {
      return stage.getEndTime();
   }
}
