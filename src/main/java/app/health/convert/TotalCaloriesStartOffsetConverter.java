/*
 * Returns the start zone offset of a total calories burned record, read through
 * getStartZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import java.time.ZoneOffset;

public final class TotalCaloriesStartOffsetConverter {
    public static ZoneOffset convert(TotalCaloriesBurnedRecord record) {
        return record.getStartZoneOffset();
    }
}
