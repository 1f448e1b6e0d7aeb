package app.health.convert;

import android.health.connect.datatypes.RespiratoryRateRecord;

import j$.time.TimeConversions;
import j$.time.ZoneOffset;

public final class RespiratoryRateOffsetReader {
    /**
     * Hands the platform zone offset back as a j$.time ZoneOffset.
     */
    public static ZoneOffset readZoneOffset(RespiratoryRateRecord record) {
        return TimeConversions.convert(record.getZoneOffset());
    }
}
