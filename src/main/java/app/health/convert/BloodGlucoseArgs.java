package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.BloodGlucose;

import java.time.Instant;

/** Packs record constructor arguments, converting the desugared time value to java.time. */
public final class BloodGlucoseArgs {
    /**
     * Slot order is fixed: metadata, converted time, specimenSource, bloodGlucose, mealType,
     * relationToMeal. Callers cast by position, so reordering breaks them.
     */
    public static Object[] toArray(Metadata metadata, Instant time, int specimenSource, BloodGlucose bloodGlucose, int mealType, int relationToMeal) {
        return new Object[]{metadata, time, Integer.valueOf(specimenSource), bloodGlucose, Integer.valueOf(mealType), Integer.valueOf(relationToMeal)};
    }
}
