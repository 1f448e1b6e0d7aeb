/*
 * Creates one StepsCadenceRecord sample, taking the double rate first and the time second, as its
 * constructor does.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.Instant;

public final class StepsCadenceSampleFactory {
    public static StepsCadenceRecord.StepsCadenceRecordSample createSample(double rate, Instant time) {
        return new StepsCadenceRecord.StepsCadenceRecordSample(rate, time);
    }
}
