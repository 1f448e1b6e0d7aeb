/*
 * Returns whatever getEndZoneOffset gives for the supplied HeartRateRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateRecord;

import java.time.ZoneOffset;

public final class HeartRateEndOffsetReader {
    public static ZoneOffset readEndZoneOffset(HeartRateRecord record) {
        return record.getEndZoneOffset();
    }
}
