/*
 * Returns the instant of a single skin temperature delta, read through getTime.
 */
package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public final class SkinTemperatureDeltaTimeConverter {
    public static Instant convert(SkinTemperatureRecord.Delta delta) {
        return delta.getTime();
    }
}
