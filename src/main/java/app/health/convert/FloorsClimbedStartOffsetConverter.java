package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class FloorsClimbedStartOffsetConverter {
    /**
     * Converts the record's platform start offset into the j$.time offset callers use.
     */
    public static ZoneOffset convert(FloorsClimbedRecord record) {
        return TimeConversions.convert(record.getStartZoneOffset());
    }
}
