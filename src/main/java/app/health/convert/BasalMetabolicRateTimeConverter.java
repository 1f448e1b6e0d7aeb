/*
 * Returns the instant that a basal metabolic rate record reports through getTime.
 */
package app.health.convert;

import android.health.connect.datatypes.BasalMetabolicRateRecord;

import java.time.Instant;

public final class BasalMetabolicRateTimeConverter {
    public static Instant convert(BasalMetabolicRateRecord record) {
        return record.getTime();
    }
}
