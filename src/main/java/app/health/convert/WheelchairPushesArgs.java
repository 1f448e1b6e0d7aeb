package app.health.convert;

import android.health.connect.datatypes.Metadata;

import j$.time.Instant;
import j$.time.TimeConversions;

/** Packs record constructor arguments, converting the desugared time values to java.time. */
public final class WheelchairPushesArgs {
    /**
     * Slot 3 holds a boxed Long, so readers must cast it to Long, not Integer.
     */
    public static Object[] toArray(Metadata metadata, Instant startTime, Instant endTime, long count) {
        return new Object[]{metadata, TimeConversions.convert(startTime), TimeConversions.convert(endTime), Long.valueOf(count)};
    }
}
