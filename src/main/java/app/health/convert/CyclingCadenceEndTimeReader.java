/*
 * Returns the instant at which a cycling pedaling cadence record's interval ends.
 */
package app.health.convert;

import android.health.connect.datatypes.CyclingPedalingCadenceRecord;

import java.time.Instant;

public final class CyclingCadenceEndTimeReader {

   public static Instant endTimeOf(final CyclingPedalingCadenceRecord record) {
      return record.getEndTime();
   }
}
