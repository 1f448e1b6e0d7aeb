/*
 * Builds a BasalBodyTemperatureRecord builder by sending metadata, time, measurement location and
 * temperature through TemperatureArgsPacker, the same packer BodyTemperatureBuilderFactory uses,
 * then casting the four slots back.
 */
package app.health.convert;

import android.health.connect.datatypes.BasalBodyTemperatureRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Temperature;

import java.time.Instant;

public final class BasalBodyTemperatureFactory {
    public static BasalBodyTemperatureRecord.Builder createBuilder(
            Metadata metadata,
            Instant time,
            int measurementLocation,
            Temperature temperature
    ) {
        // The packer hands back the arguments in the types the platform builder takes.
        Object[] args;
        // Slot 2 is cast to Integer and unboxed into the builder's int parameter, so a null there
        // throws NullPointerException.
        return new BasalBodyTemperatureRecord.Builder(
                (Metadata) (args = TemperatureArgsPacker.pack(metadata, time, measurementLocation, temperature))[0],
                (java.time.Instant) args[1],
                (Integer) args[2],
                (Temperature) args[3]
        );
    }
}
