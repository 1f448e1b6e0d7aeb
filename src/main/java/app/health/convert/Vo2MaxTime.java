package app.health.convert;

import android.health.connect.datatypes.Vo2MaxRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class Vo2MaxTime {
    /**
     * Converts the measurement time to the desugared Instant type callers use.
     */
    public static Instant convert(Vo2MaxRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
