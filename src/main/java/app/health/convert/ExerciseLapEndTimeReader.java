/*
 * Returns the instant at which a single exercise lap ends.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseLap;

import java.time.Instant;

public final class ExerciseLapEndTimeReader {

   public static Instant endTimeOf(final ExerciseLap exerciseLap) {
      return exerciseLap.getEndTime();
   }
}
