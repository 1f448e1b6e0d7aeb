package app.health.convert;

import android.health.connect.datatypes.CervicalMucusRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class CervicalMucusTimeReader {
    /**
     * Reads the platform time and returns it converted to j$.time.
     */
    public static Instant readTime(CervicalMucusRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
