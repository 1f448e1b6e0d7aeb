/*
 * Sets the end zone offset on a planned exercise session record builder and returns the builder
 * from setEndZoneOffset for chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.ZoneOffset;

public final class PlannedExerciseEndZoneOffsetSetter {
    public static PlannedExerciseSessionRecord.Builder withEndZoneOffset(PlannedExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
