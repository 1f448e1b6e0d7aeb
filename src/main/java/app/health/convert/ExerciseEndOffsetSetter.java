/*
 * Sets the end zone offset on an ExerciseSessionRecord builder and returns setEndZoneOffset's
 * result for chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import java.time.ZoneOffset;

public final class ExerciseEndOffsetSetter {
    public static ExerciseSessionRecord.Builder withEndZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
