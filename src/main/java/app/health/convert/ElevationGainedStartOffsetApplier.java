/*
 * Sets the start zone offset on an elevation gained record builder and returns what
 * setStartZoneOffset returns.
 */
package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import java.time.ZoneOffset;

public final class ElevationGainedStartOffsetApplier {
    public static ElevationGainedRecord.Builder applyStartOffset(ElevationGainedRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
