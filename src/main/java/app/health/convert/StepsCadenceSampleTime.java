/*
 * Returns the instant of one steps cadence sample through its getTime() accessor.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.Instant;

public final class StepsCadenceSampleTime {
    public static Instant convert(StepsCadenceRecord.StepsCadenceRecordSample sample) {
        return sample.getTime();
    }
}
