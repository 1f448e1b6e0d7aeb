package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ExerciseSessionStartTime {
    /**
     * Converts the session start to the desugared Instant; ExerciseSessionEndTime handles the end.
     */
    public static Instant convert(ExerciseSessionRecord record) {
        return TimeConversions.convert(record.getStartTime());
    }
}
