package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import j$.time.Instant;
import j$.time.TimeConversions;

public final class SkinTemperatureDeltaTimeConverter {
    public static Instant convert(SkinTemperatureRecord.Delta delta) {
        // Converts this delta's platform timestamp into the j$.time Instant callers use.
        return TimeConversions.convert(delta.getTime());
    }
}
