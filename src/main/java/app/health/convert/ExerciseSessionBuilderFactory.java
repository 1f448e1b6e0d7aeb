/*
 * Creates an exercise session builder by packing its four inputs into an array and then unpacking
 * them into the builder's constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class ExerciseSessionBuilderFactory {

   public static ExerciseSessionRecord.Builder createExerciseSessionBuilder(final Metadata metadata,
         final Instant startTime, final Instant endTime, final int exerciseType)
   {
      final Object[] arguments = MindfulnessArgsPacker.toArgumentArray(metadata, startTime, endTime, exerciseType);
      // The casts assume the order metadata, start, end, type; any other layout throws
      // ClassCastException, and a null type fails on unboxing to int.
      return new ExerciseSessionRecord.Builder((Metadata) arguments[0], (java.time.Instant) arguments[1],
         (java.time.Instant) arguments[2], (Integer) arguments[3]);
   }
}
