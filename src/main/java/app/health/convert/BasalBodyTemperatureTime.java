/*
 * Returns the single measurement instant stored on a basal body temperature record, read through
 * getTime().
 */
package app.health.convert;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;

import java.time.Instant;

public final class BasalBodyTemperatureTime {
    public static Instant convert(BasalBodyTemperatureRecord record) {
        return record.getTime();
    }
}
