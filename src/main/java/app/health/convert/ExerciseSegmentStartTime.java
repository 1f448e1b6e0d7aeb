package app.health.convert;

import android.health.connect.datatypes.ExerciseSegment;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class ExerciseSegmentStartTime {
    /**
     * Converts the segment's start to the desugared Instant; ExerciseSegmentEndTime handles the
     * end.
     */
    public static Instant convert(ExerciseSegment segment) {
        return TimeConversions.convert(segment.getStartTime());
    }
}
