package app.health.convert;

import android.health.connect.datatypes.BodyWaterMassRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class BodyWaterMassOffsetReader {
    /**
     * Returns the platform zone offset converted to a j$.time ZoneOffset.
     */
    public static ZoneOffset readZoneOffset(BodyWaterMassRecord record) {
        return TimeConversions.convert(record.getZoneOffset());
    }
}
