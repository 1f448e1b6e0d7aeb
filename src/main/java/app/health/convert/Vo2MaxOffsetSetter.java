/*
 * Sets the zone offset on a Vo2MaxRecord builder and returns setZoneOffset's result.
 */
package app.health.convert;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.ZoneOffset;

public final class Vo2MaxOffsetSetter {
    public static Vo2MaxRecord.Builder withZoneOffset(Vo2MaxRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
