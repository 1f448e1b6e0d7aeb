/*
 * Returns whatever getZoneOffset gives for the supplied BodyWaterMassRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.BodyWaterMassRecord;

import java.time.ZoneOffset;

public final class BodyWaterMassOffsetReader {
    public static ZoneOffset readZoneOffset(BodyWaterMassRecord record) {
        return record.getZoneOffset();
    }
}
