/*
 * Returns whatever getEndTime gives for the supplied NutritionRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.NutritionRecord;

import java.time.Instant;

public final class NutritionEndTimeReader {
    public static Instant readEndTime(NutritionRecord record) {
        return record.getEndTime();
    }
}
