/*
 * Sets the start zone offset on a menstruation period record builder, returning the builder from
 * setStartZoneOffset for further chained calls.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

public final class MenstruationPeriodStartZoneOffsetSetter {
    public static MenstruationPeriodRecord.Builder withStartZoneOffset(MenstruationPeriodRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setStartZoneOffset(zoneOffset);
    }
}
