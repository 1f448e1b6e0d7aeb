package app.health.convert;

import android.health.connect.datatypes.NutritionRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class NutritionStartTimeReader {
    /**
     * Converts the platform start time to j$.time for code built against j$.time.
     */
    public static Instant readStartTime(NutritionRecord record) {
        return TimeConversions.convert(record.getStartTime());
    }
}
