/*
 * Returns the end instant of a single exercise segment via getEndTime().
 */
package app.health.convert;

import android.health.connect.datatypes.ExerciseSegment;

import java.time.Instant;

public final class ExerciseSegmentEndTime {
    public static Instant convert(ExerciseSegment segment) {
        return segment.getEndTime();
    }
}
