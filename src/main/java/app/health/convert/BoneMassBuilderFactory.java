/*
 * Creates a bone mass record builder from metadata, a measurement time and a mass, passing all
 * three straight to the builder constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.BoneMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class BoneMassBuilderFactory {
    public static BoneMassRecord.Builder create(Metadata metadata, Instant time, Mass mass) {
        return new BoneMassRecord.Builder(metadata, time, mass);
    }
}
