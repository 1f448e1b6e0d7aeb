/*
 * Sets the start zone offset on a planned exercise session record builder and returns the builder
 * from setStartZoneOffset for chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import java.time.ZoneOffset;

public final class PlannedExerciseStartZoneOffsetSetter {
    public static PlannedExerciseSessionRecord.Builder withStartZoneOffset(PlannedExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
