/*
 * Sets the zone offset on an OvulationTestRecord builder and returns setZoneOffset's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.OvulationTestRecord;

import java.time.ZoneOffset;

public final class OvulationTestOffsetSetter {
    public static OvulationTestRecord.Builder withZoneOffset(OvulationTestRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
