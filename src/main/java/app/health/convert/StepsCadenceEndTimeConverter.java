package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class StepsCadenceEndTimeConverter {
    public static Instant convert(StepsCadenceRecord record) {
        // Converts the record's platform end time into the j$.time Instant callers use.
        return TimeConversions.convert(record.getEndTime());
    }
}
