package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class DistanceStartZoneOffset {
    /**
     * Reads the start offset of the interval, converted to the desugared type.
     */
    public static ZoneOffset convert(DistanceRecord record) {
        return TimeConversions.convert(record.getStartZoneOffset());
    }
}
