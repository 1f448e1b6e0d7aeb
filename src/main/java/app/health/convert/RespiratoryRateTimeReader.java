package app.health.convert;

import android.health.connect.datatypes.RespiratoryRateRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class RespiratoryRateTimeReader {
    /**
     * Converts the platform measurement time into a j$.time Instant.
     */
    public static Instant readTime(RespiratoryRateRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
