package app.health.convert;

import android.health.connect.datatypes.RestingHeartRateRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class RestingHeartRateTimeConverter {
    public static Instant convert(RestingHeartRateRecord record) {
        // Converts the record's platform instant into the j$.time Instant callers use.
        return TimeConversions.convert(record.getTime());
    }
}
