/*
 * Returns whatever getTime gives for the supplied BodyFatRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.BodyFatRecord;

import java.time.Instant;

public final class BodyFatTimeReader {
    public static Instant readTime(BodyFatRecord record) {
        return record.getTime();
    }
}
