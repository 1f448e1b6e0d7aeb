/*
 * Returns the zone offset recorded for the start of an exercise session record.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public final class ExerciseSessionStartZoneOffset {
    public static ZoneOffset convert(ExerciseSessionRecord record) {
        return record.getStartZoneOffset();
    }
}
