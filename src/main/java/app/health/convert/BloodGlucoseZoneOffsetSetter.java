/*
 * Applies a zone offset to a blood glucose record builder and returns the builder that
 * setZoneOffset gives back, so callers can keep chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.BloodGlucoseRecord;

import java.time.ZoneOffset;

public final class BloodGlucoseZoneOffsetSetter {
    public static BloodGlucoseRecord.Builder withZoneOffset(BloodGlucoseRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
