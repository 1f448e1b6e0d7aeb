/*
 * Returns the end instant of a total calories burned record, read through getEndTime.
 */
package app.health.convert;

import android.health.connect.datatypes.TotalCaloriesBurnedRecord;

import java.time.Instant;

public final class TotalCaloriesEndTimeConverter {
    public static Instant convert(TotalCaloriesBurnedRecord record) {
        return record.getEndTime();
    }
}
