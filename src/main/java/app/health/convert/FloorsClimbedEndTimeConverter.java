/*
 * Returns the end instant of a floors climbed record, read through getEndTime.
 */
package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.Instant;

public final class FloorsClimbedEndTimeConverter {
    public static Instant convert(FloorsClimbedRecord record) {
        return record.getEndTime();
    }
}
