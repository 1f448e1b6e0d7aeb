package app.health.convert;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class HrvRmssdTimeReader {
    /**
     * Converts the platform measurement time into the j$.time Instant callers use.
     */
    public static Instant readTime(HeartRateVariabilityRmssdRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
