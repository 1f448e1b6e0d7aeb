/*
 * Returns the end instant of a steps cadence record, read through getEndTime.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.Instant;

public final class StepsCadenceEndTimeConverter {
    public static Instant convert(StepsCadenceRecord record) {
        return record.getEndTime();
    }
}
