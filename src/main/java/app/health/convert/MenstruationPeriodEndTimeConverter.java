/*
 * Returns the end instant of a menstruation period record, read through getEndTime.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationPeriodRecord;

import java.time.Instant;

public final class MenstruationPeriodEndTimeConverter {
    public static Instant convert(MenstruationPeriodRecord record) {
        return record.getEndTime();
    }
}
