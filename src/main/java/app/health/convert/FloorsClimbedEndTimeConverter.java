package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class FloorsClimbedEndTimeConverter {
    public static Instant convert(FloorsClimbedRecord record) {
        // Converts the record's platform end time into the j$.time Instant callers use.
        return TimeConversions.convert(record.getEndTime());
    }
}
