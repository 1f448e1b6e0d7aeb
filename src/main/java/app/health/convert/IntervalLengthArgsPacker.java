package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class IntervalLengthArgsPacker {
    public static Object[] pack(Metadata metadata, Instant startTime, Instant endTime, Length length) {
        // Element order is metadata, start, end, length, and readers index by it; both times leave
        // here as platform java.time Instants.
        return new Object[]{metadata, TimeConversions.convert(startTime), TimeConversions.convert(endTime), length};
    }
}
