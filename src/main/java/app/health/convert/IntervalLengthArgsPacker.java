/*
 * Puts metadata, start time, end time and a length into a four-slot Object array in that order, so
 * callers read each slot by index.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;

public final class IntervalLengthArgsPacker {
    public static Object[] pack(Metadata metadata, Instant startTime, Instant endTime, Length length) {
        return new Object[]{metadata, startTime, endTime, length};
    }
}
