/*
 * Returns whatever getZoneOffset gives for the supplied SexualActivityRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.ZoneOffset;

public final class SexualActivityOffsetReader {
    public static ZoneOffset readZoneOffset(SexualActivityRecord record) {
        return record.getZoneOffset();
    }
}
