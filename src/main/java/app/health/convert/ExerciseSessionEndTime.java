package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ExerciseSessionEndTime {
    /**
     * Converts the session end to the desugared Instant type.
     */
    public static Instant convert(ExerciseSessionRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
