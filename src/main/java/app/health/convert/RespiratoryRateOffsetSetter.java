/*
 * Sets the zone offset on a RespiratoryRateRecord builder and returns setZoneOffset's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.ZoneOffset;

public final class RespiratoryRateOffsetSetter {
    public static RespiratoryRateRecord.Builder withZoneOffset(RespiratoryRateRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
