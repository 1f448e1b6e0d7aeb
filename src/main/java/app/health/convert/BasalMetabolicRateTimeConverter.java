package app.health.convert;

import android.health.connect.datatypes.BasalMetabolicRateRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class BasalMetabolicRateTimeConverter {
    public static Instant convert(BasalMetabolicRateRecord record) {
        // Converts the record's platform instant into the j$.time Instant callers use.
        return TimeConversions.convert(record.getTime());
    }
}
