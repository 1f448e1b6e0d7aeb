package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ElevationGainedStartTimeConverter {
    public static Instant convert(ElevationGainedRecord record) {
        // Converts the record's platform start time into the j$.time Instant callers use.
        return TimeConversions.convert(record.getStartTime());
    }
}
