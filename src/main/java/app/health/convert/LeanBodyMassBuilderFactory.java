/*
 * Constructs a lean body mass record builder directly from metadata, the measurement instant and a
 * mass, passing the values straight to the constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.LeanBodyMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class LeanBodyMassBuilderFactory {
    public static LeanBodyMassRecord.Builder create(Metadata metadata, Instant time,  Mass mass) {
        return new LeanBodyMassRecord.Builder(metadata, time, mass);
    }
}
