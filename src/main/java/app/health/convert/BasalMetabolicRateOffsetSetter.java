/*
 * Sets the zone offset on a BasalMetabolicRateRecord builder and returns what setZoneOffset
 * returns, so calls can be chained.
 */
package app.health.convert;

import android.health.connect.datatypes.BasalMetabolicRateRecord;

import java.time.ZoneOffset;

public final class BasalMetabolicRateOffsetSetter {
    public static BasalMetabolicRateRecord.Builder withZoneOffset(BasalMetabolicRateRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
