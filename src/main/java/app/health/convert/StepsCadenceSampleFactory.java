package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class StepsCadenceSampleFactory {
    /**
     * The rate passes through unchanged and only the time changes type.
     */
    public static StepsCadenceRecord.StepsCadenceRecordSample createSample(double rate, Instant time) {
        return new StepsCadenceRecord.StepsCadenceRecordSample(rate, TimeConversions.convert(time));
    }
}
