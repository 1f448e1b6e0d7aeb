package app.health.convert;

import android.health.connect.datatypes.BodyFatRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class BodyFatTimeReader {
    /**
     * Converts the platform measurement time into a j$.time Instant.
     */
    public static Instant readTime(BodyFatRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
