/*
 * Returns whatever getStartZoneOffset gives for the supplied HeartRateRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public final class HeartRateStartOffsetReader {
    public static ZoneOffset readStartZoneOffset(HeartRateRecord record) {
        return record.getStartZoneOffset();
    }
}
