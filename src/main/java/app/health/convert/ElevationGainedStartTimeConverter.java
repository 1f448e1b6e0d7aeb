/*
 * Returns the start instant of an elevation gained record, read through getStartTime.
 */
package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import java.time.Instant;

public final class ElevationGainedStartTimeConverter {
    public static Instant convert(ElevationGainedRecord record) {
        return record.getStartTime();
    }
}
