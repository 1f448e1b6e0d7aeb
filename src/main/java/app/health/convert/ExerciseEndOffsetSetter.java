package app.health.convert;

import android.health.connect.datatypes.ExerciseSessionRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class ExerciseEndOffsetSetter {
    /**
     * The end offset is converted to java.time because the platform setter only accepts that type.
     */
    public static ExerciseSessionRecord.Builder withEndZoneOffset(ExerciseSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(TimeConversions.convert(zoneOffset));
    }
}
