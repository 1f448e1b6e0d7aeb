/*
 * Returns the measurement instant of a VO2 max record via getTime().
 */
package app.health.convert;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.Instant;

public final class Vo2MaxTime {
    public static Instant convert(Vo2MaxRecord record) {
        return record.getTime();
    }
}
