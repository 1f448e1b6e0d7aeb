/*
 * Returns whatever getTime gives for the supplied RespiratoryRateRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.Instant;

public final class RespiratoryRateTimeReader {
    public static Instant readTime(RespiratoryRateRecord record) {
        return record.getTime();
    }
}
