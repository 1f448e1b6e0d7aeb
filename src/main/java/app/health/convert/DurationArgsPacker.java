package app.health.convert;

import android.health.connect.datatypes.Metadata;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class DurationArgsPacker {
    public static Object[] pack(Metadata metadata, Instant startTime, Instant endTime, double duration) {
        // Order is metadata, start, end, boxed Double; both times leave here as platform Instants.
        return new Object[]{metadata, TimeConversions.convert(startTime), TimeConversions.convert(endTime), duration};
    }
}
