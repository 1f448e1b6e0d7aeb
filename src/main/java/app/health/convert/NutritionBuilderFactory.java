/*
 * Creates a NutritionRecord builder from metadata and a start and end instant, passed straight to
 * its constructor without packing.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.NutritionRecord;

import java.time.Instant;

public final class NutritionBuilderFactory {
    public static NutritionRecord.Builder createBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new NutritionRecord.Builder(metadata, startTime, endTime);
    }
}
