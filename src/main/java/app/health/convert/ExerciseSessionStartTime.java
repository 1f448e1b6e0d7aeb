/*
 * Returns the start instant of an exercise session record through its getStartTime() accessor.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.Instant;

public final class ExerciseSessionStartTime {
    public static Instant convert(ExerciseSessionRecord record) {
        return record.getStartTime();
    }
}
