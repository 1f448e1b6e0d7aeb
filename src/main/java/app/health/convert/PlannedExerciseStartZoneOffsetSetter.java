package app.health.convert;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class PlannedExerciseStartZoneOffsetSetter {
    /**
     * Sets only the start offset; PlannedExerciseEndZoneOffsetSetter handles the end one.
     */
    public static PlannedExerciseSessionRecord.Builder withStartZoneOffset(PlannedExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(TimeConversions.convert(zoneOffset));
    }
}
