/*
 * Sets the zone offset on a weight record builder and returns the builder that setZoneOffset gives
 * back.
 */
package app.health.convert;

import android.health.connect.datatypes.WeightRecord;

import java.time.ZoneOffset;

public final class WeightOffsetApplier {
    public static WeightRecord.Builder applyOffset(WeightRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
