/*
 * Starts a planned exercise session builder from metadata, exercise type, a start date and a
 * duration instead of start and end instants; the builder is returned unbuilt for the caller to
 * finish.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.Duration;
import java.time.LocalDate;

public final class PlannedExerciseSessionDurationBuilderFactory {

   public static PlannedExerciseSessionRecord.Builder createPlannedSessionBuilder(
         final Metadata metadata, final int exerciseType, final LocalDate localStartDate,
         final Duration duration) {
      return new PlannedExerciseSessionRecord.Builder(metadata, exerciseType,
         localStartDate, duration);
   }
}
