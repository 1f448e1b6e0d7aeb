/*
 * Sets the zone offset on an intermenstrual bleeding record builder and returns the builder from
 * setZoneOffset so construction can keep chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.IntermenstrualBleedingRecord;

import java.time.ZoneOffset;

public final class IntermenstrualBleedingZoneOffsetSetter {
    public static IntermenstrualBleedingRecord.Builder withZoneOffset(IntermenstrualBleedingRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
