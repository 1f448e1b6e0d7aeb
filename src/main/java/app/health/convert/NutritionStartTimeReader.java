/*
 * Returns whatever getStartTime gives for the supplied NutritionRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.NutritionRecord;

import java.time.Instant;

public final class NutritionStartTimeReader {
    public static Instant readStartTime(NutritionRecord record) {
        return record.getStartTime();
    }
}
