/*
 * Puts metadata, start time, end time and duration into a four-slot Object array in that order,
 * boxing the double.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class DurationArgsPacker {
    public static Object[] pack(Metadata metadata, Instant startTime, Instant endTime, double duration) {
        return new Object[]{metadata, startTime, endTime, duration};
    }
}
