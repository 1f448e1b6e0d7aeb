/*
 * Returns the instant of a menstruation flow record, read through getTime.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationFlowRecord;

import java.time.Instant;

public final class MenstruationFlowTimeConverter {
    public static Instant convert(MenstruationFlowRecord record) {
        return record.getTime();
    }
}
