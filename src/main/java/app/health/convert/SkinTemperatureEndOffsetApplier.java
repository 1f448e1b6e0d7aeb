/*
 * Sets the end zone offset on a skin temperature record builder and returns what setEndZoneOffset
 * returns.
 */
package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.ZoneOffset;

public final class SkinTemperatureEndOffsetApplier {
    public static SkinTemperatureRecord.Builder applyEndOffset(SkinTemperatureRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
