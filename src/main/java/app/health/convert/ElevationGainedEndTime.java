/*
 * Returns the end instant of an elevation gained record, via its getEndTime() accessor.
 */
package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import java.time.Instant;

public final class ElevationGainedEndTime {
    public static Instant convert(ElevationGainedRecord record) {
        return record.getEndTime();
    }
}
