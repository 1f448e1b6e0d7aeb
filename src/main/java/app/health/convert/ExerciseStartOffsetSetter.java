/*
 * Sets the start zone offset on an ExerciseSessionRecord builder and returns setStartZoneOffset's
 * result for chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public final class ExerciseStartOffsetSetter {
    public static ExerciseSessionRecord.Builder withStartZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
