/*
 * Sets the end zone offset on a cycling pedaling cadence record builder, returning the builder
 * from setEndZoneOffset so construction can continue by chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public final class CyclingCadenceEndZoneOffsetSetter {
    public static CyclingPedalingCadenceRecord.Builder withEndZoneOffset(CyclingPedalingCadenceRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
