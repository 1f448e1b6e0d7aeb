/*
 * Sets the zone offset on a bone mass record builder and returns the builder from setZoneOffset
 * for further chained calls.
 */
package app.health.convert;

import android.health.connect.datatypes.BoneMassRecord;

import java.time.ZoneOffset;

public final class BoneMassZoneOffsetSetter {
    public static BoneMassRecord.Builder withZoneOffset(BoneMassRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
