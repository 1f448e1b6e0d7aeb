package app.health.convert;

import java.time.Instant;

/** Packs constructor arguments, converting the desugared time value to java.time. */
public final class InstantDoubleArgs {
    /**
     * Slot 0 is the converted time; slots 1 and 2 are the boxed Doubles a and b.
     */
    public static Object[] toArray(Instant time, double a, double b) {
        return new Object[]{time, Double.valueOf(a), Double.valueOf(b)};
    }
}
