/*
 * Sets the start zone offset on a cycling pedaling cadence record builder and returns the builder
 * that setStartZoneOffset gives back.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.ZoneOffset;

public final class CyclingCadenceStartOffsetApplier {
    public static CyclingPedalingCadenceRecord.Builder applyStartOffset(CyclingPedalingCadenceRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
