/*
 * Returns the start zone offset of a wheelchair pushes record, read through getStartZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.ZoneOffset;

public final class WheelchairPushesStartOffsetConverter {
    public static ZoneOffset convert(WheelchairPushesRecord record) {
        return record.getStartZoneOffset();
    }
}
