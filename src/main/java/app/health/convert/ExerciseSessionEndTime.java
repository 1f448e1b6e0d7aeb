/*
 * Returns the end instant of an exercise session record through getEndTime().
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.Instant;

public final class ExerciseSessionEndTime {
    public static Instant convert(ExerciseSessionRecord record) {
        return record.getEndTime();
    }
}
