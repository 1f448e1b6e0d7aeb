/*
 * Returns the end zone offset of an exercise session record, read directly from the record's
 * getter.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public final class ExerciseSessionEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final ExerciseSessionRecord exerciseSessionRecord) {
      return exerciseSessionRecord.getEndZoneOffset();
   }
}
