/*
 * Sets the end zone offset on a HeartRateRecord builder and returns setEndZoneOffset's result for
 * chaining.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public final class HeartRateEndOffsetBuilder {
    public static HeartRateRecord.Builder withEndZoneOffset(HeartRateRecord.Builder builder, ZoneOffset endZoneOffset) {
        return builder.setEndZoneOffset(endZoneOffset);
    }
}
