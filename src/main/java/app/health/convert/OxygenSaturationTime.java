/*
 * Returns the measurement instant of an oxygen saturation record through getTime().
 */
package app.health.convert;

import android.health.connect.datatypes.OxygenSaturationRecord;

import java.time.Instant;

public final class OxygenSaturationTime {
    public static Instant convert(OxygenSaturationRecord record) {
        return record.getTime();
    }
}
