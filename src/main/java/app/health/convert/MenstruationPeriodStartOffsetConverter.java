/*
 * Returns the start zone offset of a menstruation period record, read through getStartZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

public final class MenstruationPeriodStartOffsetConverter {
    public static ZoneOffset convert(MenstruationPeriodRecord record) {
        return record.getStartZoneOffset();
    }
}
