/*
 * Sets the zone offset on a height record builder and returns the builder from setZoneOffset for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.HeightRecord;

import java.time.ZoneOffset;

public final class HeightZoneOffsetSetter {
    public static HeightRecord.Builder withZoneOffset(HeightRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
