/*
 * Sets the end zone offset on an elevation gained record builder and returns what setEndZoneOffset
 * returns.
 */
package app.health.convert;

import android.health.connect.datatypes.ElevationGainedRecord;

import java.time.ZoneOffset;

public final class ElevationGainedEndOffsetApplier {
    public static ElevationGainedRecord.Builder applyEndOffset(ElevationGainedRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
