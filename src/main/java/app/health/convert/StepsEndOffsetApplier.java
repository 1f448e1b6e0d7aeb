/*
 * Sets the end zone offset on a steps record builder and returns what setEndZoneOffset returns.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsRecord;

import java.time.ZoneOffset;

public final class StepsEndOffsetApplier {
    public static StepsRecord.Builder applyEndOffset(StepsRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
