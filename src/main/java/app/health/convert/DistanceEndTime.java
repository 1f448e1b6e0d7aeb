package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class DistanceEndTime {
    /**
     * Converts the interval end to the desugared Instant callers use.
     */
    public static Instant convert(DistanceRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
