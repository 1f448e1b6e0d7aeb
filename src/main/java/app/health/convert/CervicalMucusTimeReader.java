/*
 * Returns whatever getTime gives for the supplied CervicalMucusRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.CervicalMucusRecord;

import java.time.Instant;

public final class CervicalMucusTimeReader {
    public static Instant readTime(CervicalMucusRecord record) {
        return record.getTime();
    }
}
