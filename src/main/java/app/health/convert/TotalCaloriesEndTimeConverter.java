package app.health.convert;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class TotalCaloriesEndTimeConverter {
    public static Instant convert(TotalCaloriesBurnedRecord record) {
        // Converts the record's platform end time into the j$.time Instant callers use.
        return TimeConversions.convert(record.getEndTime());
    }
}
