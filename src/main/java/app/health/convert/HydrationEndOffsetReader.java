package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class HydrationEndOffsetReader {
    /**
     * Returns the platform end offset as the j$.time type callers use.
     */
    public static ZoneOffset readEndZoneOffset(HydrationRecord record) {
        return TimeConversions.convert(record.getEndZoneOffset());
    }
}
