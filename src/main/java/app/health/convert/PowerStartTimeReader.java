/*
 * Returns the instant at which a power record's interval starts.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import java.time.Instant;

public final class PowerStartTimeReader {

   public static Instant startTimeOf(final PowerRecord record) {
      return record.getStartTime();
   }
}
