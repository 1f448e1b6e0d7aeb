package app.health.convert;

import android.health.connect.datatypes.WheelchairPushesRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class WheelchairPushesEndTimeConverter {
    public static Instant convert(WheelchairPushesRecord record) {
        // Converts the record's platform end time into the j$.time Instant callers use.
        return TimeConversions.convert(record.getEndTime());
    }
}
