/*
 * Returns whatever getEndZoneOffset gives for the supplied HydrationRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

public final class HydrationEndOffsetReader {
    public static ZoneOffset readEndZoneOffset(HydrationRecord record) {
        return record.getEndZoneOffset();
    }
}
