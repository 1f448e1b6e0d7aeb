package app.health.convert;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

/** Packs record constructor arguments, converting the desugared time values to java.time. */
public final class WheelchairPushesArgs {
    /**
     * Slot 3 holds a boxed Long, so readers must cast it to Long, not Integer.
     */
    public static Object[] toArray(Metadata metadata, Instant startTime, Instant endTime, long count) {
        return new Object[]{metadata, startTime, endTime, Long.valueOf(count)};
    }
}
