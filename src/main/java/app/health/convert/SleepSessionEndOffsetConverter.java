/*
 * Returns the end zone offset of a sleep session record, read through getEndZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.SleepSessionRecord;

import java.time.ZoneOffset;

public final class SleepSessionEndOffsetConverter {
    public static ZoneOffset convert(SleepSessionRecord record) {
        return record.getEndZoneOffset();
    }
}
