package app.health.convert;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class BasalBodyTemperatureTime {
    /**
     * Converts the single measurement time to the desugared Instant type.
     */
    public static Instant convert(BasalBodyTemperatureRecord record) {
        return TimeConversions.convert(record.getTime());
    }
}
