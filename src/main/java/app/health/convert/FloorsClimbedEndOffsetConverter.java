/*
 * Returns the end zone offset of a floors climbed record, read through getEndZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public final class FloorsClimbedEndOffsetConverter {
    public static ZoneOffset convert(FloorsClimbedRecord record) {
        return record.getEndZoneOffset();
    }
}
