/*
 * Creates a MenstruationFlowRecord builder by passing metadata, time and the int flow code
 * straight to its constructor.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationFlowRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class MenstruationFlowBuilderFactory {
    public static MenstruationFlowRecord.Builder createBuilder(Metadata metadata, Instant time, int flow) {
        return new MenstruationFlowRecord.Builder(metadata, time, flow);
    }
}
