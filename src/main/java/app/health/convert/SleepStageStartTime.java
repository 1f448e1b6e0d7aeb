package app.health.convert;

import android.health.connect.datatypes.SleepSessionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SleepStageStartTime {
    /**
     * Converts one stage's start, not the start of the enclosing session.
     */
    public static Instant convert(SleepSessionRecord.Stage stage) {
        return TimeConversions.convert(stage.getStartTime());
    }
}
