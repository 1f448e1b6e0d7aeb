/*
 * Sets the zone offset on a CervicalMucusRecord builder and returns setZoneOffset's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.CervicalMucusRecord;

import java.time.ZoneOffset;

public final class CervicalMucusOffsetSetter {
    public static CervicalMucusRecord.Builder withZoneOffset(CervicalMucusRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
