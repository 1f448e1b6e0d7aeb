/*
 * Returns the instant at which a hydration record's interval starts.
 */
package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import java.time.Instant;

public final class HydrationStartTimeReader {

   public static Instant startTimeOf(final HydrationRecord record) {
      return record.getStartTime();
   }
}
