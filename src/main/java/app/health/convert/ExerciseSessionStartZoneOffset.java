package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class ExerciseSessionStartZoneOffset {
    /**
     * Returns the session's start offset, converted to the desugared ZoneOffset type.
     */
    public static ZoneOffset convert(ExerciseSessionRecord record) {
        return TimeConversions.convert(record.getStartZoneOffset());
    }
}
