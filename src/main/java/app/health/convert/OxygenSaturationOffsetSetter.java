/*
 * Sets the zone offset on an OxygenSaturationRecord builder and returns setZoneOffset's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.OxygenSaturationRecord;

import java.time.ZoneOffset;

public final class OxygenSaturationOffsetSetter {
    public static OxygenSaturationRecord.Builder withZoneOffset(OxygenSaturationRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
