/*
 * Sets the zone offset on a heart rate variability RMSSD record builder, returning the builder
 * from setZoneOffset so calls can be chained.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;

import java.time.ZoneOffset;

public final class HeartRateVariabilityZoneOffsetSetter {
    public static HeartRateVariabilityRmssdRecord.Builder withZoneOffset(HeartRateVariabilityRmssdRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(zoneOffset);
    }
}
