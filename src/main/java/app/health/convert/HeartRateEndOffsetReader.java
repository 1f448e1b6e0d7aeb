package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class HeartRateEndOffsetReader {
    /**
     * Returns the platform end offset as a j$.time ZoneOffset.
     */
    public static ZoneOffset readEndZoneOffset(HeartRateRecord record) {
        return TimeConversions.convert(record.getEndZoneOffset());
    }
}
