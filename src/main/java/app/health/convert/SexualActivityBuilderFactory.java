/*
 * Creates a sexual activity record builder from metadata, a time and an int protection code,
 * passing all three straight to the constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.SexualActivityRecord;

import java.time.Instant;

public final class SexualActivityBuilderFactory {
    public static SexualActivityRecord.Builder create(Metadata metadata, Instant time, int protectionUsed) {
        return new SexualActivityRecord.Builder(metadata, time, protectionUsed);
    }
}
