package app.health.convert;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class MindfulnessEndTime {
    /**
     * End time only; MindfulnessStartTime gives the start of the same session.
     */
    public static Instant convert(MindfulnessSessionRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
