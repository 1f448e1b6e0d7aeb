package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SpeedEndTimeReader {
    /**
     * Reads the platform end time and converts it to a j$.time Instant.
     */
    public static Instant readEndTime(SpeedRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
