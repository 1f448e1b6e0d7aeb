/*
 * Returns the start instant of a floors climbed record, read through getStartTime.
 */
package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.Instant;

public final class FloorsClimbedStartTimeConverter {
    public static Instant convert(FloorsClimbedRecord record) {
        return record.getStartTime();
    }
}
