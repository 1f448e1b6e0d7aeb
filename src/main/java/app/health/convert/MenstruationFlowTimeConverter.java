package app.health.convert;

import android.health.connect.datatypes.MenstruationFlowRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class MenstruationFlowTimeConverter {
    public static Instant convert(MenstruationFlowRecord record) {
        // Converts the record's platform instant into the j$.time Instant callers use.
        return TimeConversions.convert(record.getTime());
    }
}
