/*
 * Builds a BloodGlucoseRecord builder from metadata, time, specimen source, glucose level, meal
 * type and relation to meal by packing all six through BloodGlucoseArgs.
 */
package app.health.convert;

import android.health.connect.datatypes.BloodGlucoseRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.BloodGlucose;

import java.time.Instant;

public final class BloodGlucoseBuilderFactory {
    public static BloodGlucoseRecord.Builder createBuilder(
            Metadata metadata,
            Instant time,
            int specimenSource,
            BloodGlucose level,
            int mealType,
            int relationToMeal
    ) {
        // The packer hands back the arguments in the types the platform builder takes.
        Object[] args;
        // The slot order must match the parameter order: slots 2, 4 and 5 are Integers that are
        // unboxed into the int codes, and a wrong type in any slot throws ClassCastException.
        return new BloodGlucoseRecord.Builder(
                (Metadata) (args = BloodGlucoseArgs.toArray(metadata, time, specimenSource, level, mealType, relationToMeal))[0],
                (java.time.Instant) args[1],
                (Integer) args[2],
                (BloodGlucose) args[3],
                (Integer) args[4],
                (Integer) args[5]
        );
    }
}
