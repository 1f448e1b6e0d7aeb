package app.health.convert;

import android.health.connect.datatypes.BloodGlucoseRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class BloodGlucoseTime {
    /**
     * Converts the reading time to the desugared Instant type.
     */
    public static Instant convert(BloodGlucoseRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
