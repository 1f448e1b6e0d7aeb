/*
 * Creates a skin temperature record builder from metadata, a start instant and an end instant,
 * passing all three straight to the constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public final class SkinTemperatureBuilderFactory {
    public static SkinTemperatureRecord.Builder create(Metadata metadata, Instant startTime, Instant endTime) {
        return new SkinTemperatureRecord.Builder(metadata, startTime, endTime);
    }
}
