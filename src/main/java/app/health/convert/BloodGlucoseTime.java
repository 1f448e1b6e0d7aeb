/*
 * Reads the measurement instant from a blood glucose record via getTime() and returns it
 * unchanged.
 */
package app.health.convert;

import android.health.connect.datatypes.BloodGlucoseRecord;

import java.time.Instant;

public final class BloodGlucoseTime {
    public static Instant convert(BloodGlucoseRecord record) {
        return record.getTime();
    }
}
