/*
 * Returns the measurement instant of a lean body mass record through getTime().
 */
package app.health.convert;

import android.health.connect.datatypes.LeanBodyMassRecord;

import java.time.Instant;

public final class LeanBodyMassTime {
    public static Instant convert(LeanBodyMassRecord record) {
        return record.getTime();
    }
}
