package app.health.convert;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class IntermenstrualBleedingTime {
    /**
     * Converts the single event time to the desugared Instant type.
     */
    public static Instant convert(IntermenstrualBleedingRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
