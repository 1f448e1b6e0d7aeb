/*
 * Returns the end zone offset of a menstruation period record, read through getEndZoneOffset.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.ZoneOffset;

public final class MenstruationPeriodEndOffsetConverter {
    public static ZoneOffset convert(MenstruationPeriodRecord record) {
        return record.getEndZoneOffset();
    }
}
