package app.health.convert;

import android.health.connect.datatypes.LeanBodyMassRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class LeanBodyMassTime {
    /**
     * Converts the measurement time to the desugared Instant callers use.
     */
    public static Instant convert(LeanBodyMassRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
