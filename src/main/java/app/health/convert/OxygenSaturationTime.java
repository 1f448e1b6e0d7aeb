package app.health.convert;

import android.health.connect.datatypes.OxygenSaturationRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class OxygenSaturationTime {
    /**
     * Converts the single reading time to the desugared Instant callers expect.
     */
    public static Instant convert(OxygenSaturationRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
