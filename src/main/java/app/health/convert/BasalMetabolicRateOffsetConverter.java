/*
 * Returns the zone offset that a basal metabolic rate record reports through getZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.BasalMetabolicRateRecord;

import java.time.ZoneOffset;

public final class BasalMetabolicRateOffsetConverter {
    public static ZoneOffset convert(BasalMetabolicRateRecord record) {
        return record.getZoneOffset();
    }
}
