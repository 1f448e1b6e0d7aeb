/*
 * Returns whatever getTime gives for one SpeedRecord sample.
 */
package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public final class SpeedSampleTimeReader {
    public static Instant readTime(SpeedRecord.SpeedRecordSample sample) {
        return sample.getTime();
    }
}
