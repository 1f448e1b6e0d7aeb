/*
 * Returns whatever getZoneOffset gives for the supplied HeightRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HeightRecord;

import java.time.ZoneOffset;

public final class HeightOffsetReader {
    public static ZoneOffset readZoneOffset(HeightRecord record) {
        return record.getZoneOffset();
    }
}
