/*
 * Returns whatever getZoneOffset gives for the supplied BasalBodyTemperatureRecord.
 */
package app.health.convert;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;

import java.time.ZoneOffset;

public final class BasalTemperatureOffsetReader {
    public static ZoneOffset readZoneOffset(BasalBodyTemperatureRecord record) {
        return record.getZoneOffset();
    }
}
