/*
 * Sets the start zone offset on a HydrationRecord builder and returns setStartZoneOffset's result
 * for chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

public final class HydrationStartOffsetSetter {
    public static HydrationRecord.Builder withStartZoneOffset(HydrationRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
