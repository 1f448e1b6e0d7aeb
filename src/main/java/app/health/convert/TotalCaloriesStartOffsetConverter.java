package app.health.convert;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class TotalCaloriesStartOffsetConverter {
    /**
     * Converts the record's platform start offset into the j$.time offset callers use.
     */
    public static ZoneOffset convert(TotalCaloriesBurnedRecord record) {
        return TimeConversions.convert(record.getStartZoneOffset());
    }
}
