package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class HeartRateEndTimeReader {
    /**
     * Reads the platform end time and returns it as j$.time.
     */
    public static Instant readEndTime(HeartRateRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
