/*
 * Sets the start zone offset on a power record builder and returns what setStartZoneOffset
 * returns.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

public final class PowerStartOffsetApplier {
    public static PowerRecord.Builder applyStartOffset(PowerRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
