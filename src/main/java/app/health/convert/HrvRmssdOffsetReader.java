/*
 * Returns whatever getZoneOffset gives for the supplied HeartRateVariabilityRmssdRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HeartRateVariabilityRmssdRecord;

import java.time.ZoneOffset;

public final class HrvRmssdOffsetReader {
    public static ZoneOffset readZoneOffset(HeartRateVariabilityRmssdRecord record) {
        return record.getZoneOffset();
    }
}
