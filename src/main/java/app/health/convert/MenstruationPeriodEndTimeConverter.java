package app.health.convert;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class MenstruationPeriodEndTimeConverter {
    /**
     * Converts the record's platform end time into the j$.time Instant callers use.
     */
    public static Instant convert(MenstruationPeriodRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
