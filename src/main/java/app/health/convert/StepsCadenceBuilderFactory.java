/*
 * Creates a steps cadence record builder by packing metadata, start, end and the sample list
 * through SessionListArgsPacker, then casting slots back by position; the List cast is unchecked,
 * so sample types go unverified at this point.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.Instant;

import java.util.List;

public final class StepsCadenceBuilderFactory {
    public static StepsCadenceRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime, List<StepsCadenceRecord.StepsCadenceRecordSample> sampleList) {
        Object[] args = SessionListArgsPacker.toArgumentArray(metadata, startTime, endTime, sampleList);
        return new StepsCadenceRecord.Builder((Metadata)args[0], (java.time.Instant)args[1], (java.time.Instant)args[2], (List<StepsCadenceRecord.StepsCadenceRecordSample>)args[3]);
    }
}
