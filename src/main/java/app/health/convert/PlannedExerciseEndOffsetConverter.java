package app.health.convert;

import android.health.connect.datatypes.PlannedExerciseSessionRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class PlannedExerciseEndOffsetConverter {
    /**
     * Converts the session's platform end offset into the j$.time offset type returned here.
     */
    public static ZoneOffset convert(PlannedExerciseSessionRecord record) {
        return TimeConversions.convert(record.getEndZoneOffset());
    }
}
