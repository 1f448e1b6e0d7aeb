/*
 * Constructs an ovulation test record builder from metadata, the test instant and an integer
 * result code, all passed straight to the constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.OvulationTestRecord;

import java.time.Instant;

public final class OvulationTestBuilderFactory {
    public static OvulationTestRecord.Builder create(Metadata metadata, Instant time, int result) {
        return new OvulationTestRecord.Builder(metadata, time, result);
    }
}
