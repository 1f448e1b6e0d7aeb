/*
 * Returns the end instant of a wheelchair pushes record, read through getEndTime.
 */
package app.health.convert;

import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.Instant;

public final class WheelchairPushesEndTimeConverter {
    public static Instant convert(WheelchairPushesRecord record) {
        return record.getEndTime();
    }
}
