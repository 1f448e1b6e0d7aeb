/*
 * Returns whatever getStartZoneOffset gives for the supplied NutritionRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.NutritionRecord;

import java.time.ZoneOffset;

public final class NutritionStartOffsetReader {
    public static ZoneOffset readStartZoneOffset(NutritionRecord record) {
        return record.getStartZoneOffset();
    }
}
