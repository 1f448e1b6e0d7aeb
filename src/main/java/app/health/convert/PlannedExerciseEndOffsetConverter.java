/*
 * Returns the end zone offset of a planned exercise session record, read through getEndZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.ZoneOffset;

public final class PlannedExerciseEndOffsetConverter {
    public static ZoneOffset convert(PlannedExerciseSessionRecord record) {
        return record.getEndZoneOffset();
    }
}
