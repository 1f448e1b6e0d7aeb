/*
 * Starts a planned exercise session builder from metadata, exercise type and start and end
 * instants; this constructor takes the type before the times, unlike the exercise session factory.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.Instant;

public final class PlannedExerciseSessionBuilderFactory {

   public static PlannedExerciseSessionRecord.Builder createPlannedSessionBuilder(
         final Metadata metadata, final int exerciseType, final Instant localStartTime,
         final Instant localEndTime) {
      return new PlannedExerciseSessionRecord.Builder(metadata, exerciseType,
         localStartTime, localEndTime);
   }
}
