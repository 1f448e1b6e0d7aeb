package app.health.convert;

import java.time.Instant;

/** Packs constructor arguments, converting the desugared time values to java.time. */
public final class InstantIntArgs {
    /**
     * Slots are startTime, other, v in that order, with v boxed as an Integer.
     */
    public static Object[] toArray(Instant startTime, Instant other, int v) {
        return new Object[]{startTime, other, Integer.valueOf(v)};
    }
}
