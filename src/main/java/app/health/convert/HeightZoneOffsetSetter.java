package app.health.convert;

import android.health.connect.datatypes.HeightRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class HeightZoneOffsetSetter {
    /**
     * Converts the offset before setting it and returns the builder for chaining.
     */
    public static HeightRecord.Builder withZoneOffset(HeightRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setZoneOffset(TimeConversions.convert(zoneOffset));
    }
}
