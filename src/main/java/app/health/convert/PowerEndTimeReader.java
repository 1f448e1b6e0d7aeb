/*
 * Returns the instant at which a power record's interval ends.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

public final class PowerEndTimeReader {

   public static Instant endTimeOf(final PowerRecord record) {
      return record.getEndTime();
   }
}
