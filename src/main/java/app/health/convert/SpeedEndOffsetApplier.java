/*
 * Sets the end zone offset on a speed record builder and returns what setEndZoneOffset returns.
 */
package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

public final class SpeedEndOffsetApplier {
    public static SpeedRecord.Builder applyEndOffset(SpeedRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
