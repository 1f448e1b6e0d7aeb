/*
 * Returns the end instant of a distance record, read through getEndTime().
 */
package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;

import java.time.Instant;

public final class DistanceEndTime {
    public static Instant convert(DistanceRecord record) {
        return record.getEndTime();
    }
}
