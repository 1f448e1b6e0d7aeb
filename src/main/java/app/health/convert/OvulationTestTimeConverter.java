/*
 * Returns the instant of an ovulation test record, read through getTime.
 */
package app.health.convert;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.Instant;

public final class OvulationTestTimeConverter {
    public static Instant convert(OvulationTestRecord record) {
        return record.getTime();
    }
}
