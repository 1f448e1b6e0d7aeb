package app.health.convert;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class MindfulnessEndZoneOffset {
    /**
     * Returns the session's end offset, read separately from its start offset.
     */
    public static ZoneOffset convert(MindfulnessSessionRecord record) {
        return TimeConversions.convert(record.getEndZoneOffset());
    }
}
