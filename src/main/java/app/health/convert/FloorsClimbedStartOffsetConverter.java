/*
 * Returns the start zone offset of a floors climbed record, read through getStartZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.FloorsClimbedRecord;

import java.time.ZoneOffset;

public final class FloorsClimbedStartOffsetConverter {
    public static ZoneOffset convert(FloorsClimbedRecord record) {
        return record.getStartZoneOffset();
    }
}
