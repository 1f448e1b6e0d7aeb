/*
 * Creates a height record builder from metadata, a measurement time and a length, passing all
 * three straight to the builder constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.HeightRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Length;

import java.time.Instant;

public final class HeightBuilderFactory {
    public static HeightRecord.Builder create(Metadata metadata, Instant time, Length height) {
        return new HeightRecord.Builder(metadata, time, height);
    }
}
