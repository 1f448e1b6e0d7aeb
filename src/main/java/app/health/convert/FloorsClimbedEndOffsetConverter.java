package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class FloorsClimbedEndOffsetConverter {
    public static ZoneOffset convert(FloorsClimbedRecord record) {
        // Converts the record's platform end offset into the j$.time offset callers use.
        return TimeConversions.convert(record.getEndZoneOffset());
    }
}
