/*
 * Returns whatever getZoneOffset gives for the supplied RespiratoryRateRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.ZoneOffset;

public final class RespiratoryRateOffsetReader {
    public static ZoneOffset readZoneOffset(RespiratoryRateRecord record) {
        return record.getZoneOffset();
    }
}
