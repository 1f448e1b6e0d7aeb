/*
 * Returns the start instant of a cycling pedaling cadence record, as reported by its
 * getStartTime() accessor.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.Instant;

public final class CyclingPedalingStartTime {
    public static Instant convert(CyclingPedalingCadenceRecord record) {
        return record.getStartTime();
    }
}
