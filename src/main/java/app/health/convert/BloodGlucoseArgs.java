package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.BloodGlucose;

import java.time.Instant;

/** Packs record constructor arguments, converting the desugared time value to java.time. */
public final class BloodGlucoseArgs {
    /**
     * Slot order is fixed: metadata, converted time, i, bloodGlucose, i2, i3. Callers cast by
     * position, so reordering breaks them.
     */
    public static Object[] toArray(Metadata metadata, Instant time, int i, BloodGlucose bloodGlucose, int i2, int i3) {
        return new Object[]{metadata, time, Integer.valueOf(i), bloodGlucose, Integer.valueOf(i2), Integer.valueOf(i3)};
    }
}
