/*
 * Sets the end zone offset on a HydrationRecord builder and returns setEndZoneOffset's result.
 */
package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

public final class HydrationEndOffsetSetter {
    public static HydrationRecord.Builder withEndZoneOffset(HydrationRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
