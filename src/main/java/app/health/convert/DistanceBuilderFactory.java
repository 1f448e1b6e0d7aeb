/*
 * Creates a distance record builder by packing metadata, start, end and length into an array, then
 * casting each slot back by position; the slot order in IntervalLengthArgsPacker must match these
 * casts.
 */
package app.health.convert;

import android.health.connect.datatypes.DistanceRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;

public final class DistanceBuilderFactory {
    public static DistanceRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime, Length distance) {
        Object[] args = IntervalLengthArgsPacker.pack(metadata, startTime, endTime, distance);
        return new DistanceRecord.Builder((Metadata)args[0], (java.time.Instant)args[1], (java.time.Instant)args[2], (Length)args[3]);
    }
}
