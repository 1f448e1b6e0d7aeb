/*
 * Puts metadata, time, an int and a double into a four-slot Object array, boxing the numbers as
 * Integer and Double.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class MetadataTimeArgsPacker {
    public static Object[] pack(Metadata metadata, Instant time, int seriesId, double value) {
        return new Object[]{metadata, time, seriesId, value};
    }
}
