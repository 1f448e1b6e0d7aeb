/*
 * Returns the end zone offset of a wheelchair pushes record, read through getEndZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.WheelchairPushesRecord;

import java.time.ZoneOffset;

public final class WheelchairPushesEndOffsetConverter {
    public static ZoneOffset convert(WheelchairPushesRecord record) {
        return record.getEndZoneOffset();
    }
}
