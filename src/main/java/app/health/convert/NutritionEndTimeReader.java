package app.health.convert;

import android.health.connect.datatypes.NutritionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class NutritionEndTimeReader {
    /**
     * Gives callers the platform end time converted to a j$.time Instant.
     */
    public static Instant readEndTime(NutritionRecord record) {
        return TimeConversions.convert(record.getEndTime());
    }
}
