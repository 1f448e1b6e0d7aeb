/*
 * Returns the instant at which a hydration record's interval ends.
 */
package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import java.time.Instant;

public final class HydrationEndTimeReader {

   public static Instant endTimeOf(final HydrationRecord record) {
      return record.getEndTime();
   }
}
