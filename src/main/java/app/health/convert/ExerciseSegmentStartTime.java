/*
 * Returns the start instant of a single exercise segment via getStartTime().
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSegment;

import java.time.Instant;

public final class ExerciseSegmentStartTime {
    public static Instant convert(ExerciseSegment segment) {
        return segment.getStartTime();
    }
}
