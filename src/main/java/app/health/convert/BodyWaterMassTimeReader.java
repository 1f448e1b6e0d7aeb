/*
 * Returns whatever getTime gives for the supplied BodyWaterMassRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.Instant;

public final class BodyWaterMassTimeReader {
    public static Instant readTime(BodyWaterMassRecord record) {
        return record.getTime();
    }
}
