package app.health.convert;

import android.health.connect.datatypes.BodyWaterMassRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class BodyWaterMassTimeReader {
    /**
     * Reads the platform measurement time and converts it to j$.time.
     */
    public static Instant readTime(BodyWaterMassRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
