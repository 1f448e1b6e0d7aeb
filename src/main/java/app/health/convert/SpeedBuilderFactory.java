/*
 * Creates a speed record builder by packing metadata, start, end and the sample list through
 * SessionListArgsPacker, then casting each slot back by position; the List cast is unchecked, so
 * element types are not verified here.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

import java.util.List;

public final class SpeedBuilderFactory {
    public static SpeedRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime, List<SpeedRecord.SpeedRecordSample> sampleList) {
        Object[] args = SessionListArgsPacker.toArgumentArray(metadata, startTime, endTime, sampleList);
        return new SpeedRecord.Builder((Metadata)args[0], (java.time.Instant)args[1], (java.time.Instant)args[2], (List<SpeedRecord.SpeedRecordSample>)args[3]);
    }
}
