package app.health.convert;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

/** Packs record constructor arguments, converting the desugared time value to java.time. */
public final class MetadataIntArgs {
    /**
     * Slot order is metadata, converted instant, a, b; callers read these slots by index.
     */
    public static Object[] toArray(Metadata metadata, Instant instant, int a, int b) {
        return new Object[]{metadata, instant, Integer.valueOf(a), Integer.valueOf(b)};
    }
}
