package app.health.convert;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class PlannedExerciseEndZoneOffsetSetter {
    /**
     * Sets only the end offset after converting it and returns the builder for chaining further
     * calls.
     */
    public static PlannedExerciseSessionRecord.Builder withEndZoneOffset(PlannedExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(TimeConversions.convert(zoneOffset));
    }
}
