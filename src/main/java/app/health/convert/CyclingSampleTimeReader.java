/*
 * Returns whatever getTime gives for one CyclingPedalingCadenceRecord sample.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.Instant;

public final class CyclingSampleTimeReader {
    public static Instant readTime(CyclingPedalingCadenceRecord.CyclingPedalingCadenceRecordSample sample) {
        return sample.getTime();
    }
}
