package app.health.convert;

import android.health.connect.datatypes.SleepSessionRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class SleepSessionEndOffsetConverter {
    /**
     * Converts the session's platform end offset into the j$.time offset callers expect.
     */
    public static ZoneOffset convert(SleepSessionRecord record) {
        return TimeConversions.convert(record.getEndZoneOffset());
    }
}
