/*
 * Returns the start instant of a wheelchair pushes record, read through getStartTime.
 */
package app.health.convert;

import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.Instant;

public final class WheelchairPushesStartTimeConverter {
    public static Instant convert(WheelchairPushesRecord record) {
        return record.getStartTime();
    }
}
