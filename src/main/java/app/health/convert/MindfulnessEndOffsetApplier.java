/*
 * Sets the end zone offset on a mindfulness session record builder and returns the builder that
 * setEndZoneOffset gives back.
 */
package app.health.convert;

import android.health.connect.datatypes.MindfulnessSessionRecord;

import java.time.ZoneOffset;

public final class MindfulnessEndOffsetApplier {
    public static MindfulnessSessionRecord.Builder applyEndOffset(MindfulnessSessionRecord.Builder builder, ZoneOffset zoneOffset) {
        return builder.setEndZoneOffset(zoneOffset);
    }
}
