package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class StepsCadenceSampleTime {
    /**
     * Converts one sample's time, not the record's start or end.
     */
    public static Instant convert(StepsCadenceRecord.StepsCadenceRecordSample sample) {
        return TimeConversions.convert(sample.getTime());
    }
}
