/*
 * Builds a VO2 max record builder by packing its four inputs with MetadataTimeArgsPacker, which
 * boxes measurementMethod into the Integer slot 2 and the VO2 value into the Double slot 3.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.Instant;

public final class Vo2MaxBuilderFactory {
    public static Vo2MaxRecord.Builder create(Metadata metadata, Instant time, int measurementMethod, double vo2MillilitersPerMinuteKg) {
        Object[] args = MetadataTimeArgsPacker.pack(metadata, time, measurementMethod, vo2MillilitersPerMinuteKg);
        // The Integer and Double casts are unboxed back to int and double for the constructor.
        return new Vo2MaxRecord.Builder((Metadata) args[0], (java.time.Instant) args[1], (Integer) args[2], (Double) args[3]);
    }
}
