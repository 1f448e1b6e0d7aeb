/*
 * Sets the end zone offset on a menstruation period record builder, returning the builder from
 * setEndZoneOffset for further chained calls.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

public final class MenstruationPeriodEndZoneOffsetSetter {
    public static MenstruationPeriodRecord.Builder withEndZoneOffset(MenstruationPeriodRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
