/*
 * Returns whatever getZoneOffset gives for the supplied Vo2MaxRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.Vo2MaxRecord;

import java.time.ZoneOffset;

public final class Vo2MaxOffsetReader {
    public static ZoneOffset readZoneOffset(Vo2MaxRecord record) {
        return record.getZoneOffset();
    }
}
