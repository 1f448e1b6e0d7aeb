/*
 * Sets the start zone offset on a steps record builder and returns what setStartZoneOffset
 * returns.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsRecord;

import java.time.ZoneOffset;

public final class StepsStartOffsetApplier {
    public static StepsRecord.Builder applyStartOffset(StepsRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
