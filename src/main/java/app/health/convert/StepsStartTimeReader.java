package app.health.convert;

import android.health.connect.datatypes.StepsRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class StepsStartTimeReader {
    /**
     * Reads the platform start time and converts it to j$.time.
     */
    public static Instant readStartTime(StepsRecord record) {
        return TimeConversions.convert(record.getStartTime());
    }
}
