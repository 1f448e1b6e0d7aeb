/*
 * Returns the end zone offset of a total calories burned record, read through getEndZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import java.time.ZoneOffset;

public final class TotalCaloriesEndOffsetConverter {
    public static ZoneOffset convert(TotalCaloriesBurnedRecord record) {
        return record.getEndZoneOffset();
    }
}
