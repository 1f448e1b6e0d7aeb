/*
 * Creates a MenstruationPeriodRecord builder by passing metadata and the start and end instants
 * straight to its constructor, in that order.
 */
package app.health.convert;

import android.health.connect.datatypes.MenstruationPeriodRecord;
import android.health.connect.datatypes.Metadata;

import java.time.Instant;

public final class MenstruationPeriodFactory {
    public static MenstruationPeriodRecord.Builder createPeriodBuilder(Metadata metadata, Instant startTime, Instant endTime) {
        return new MenstruationPeriodRecord.Builder(metadata, startTime, endTime);
    }
}
