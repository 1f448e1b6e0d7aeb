/*
 * Returns the instant at which a speed record's interval starts.
 */
package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import java.time.Instant;

public final class SpeedStartTimeReader {

   public static Instant startTimeOf(final SpeedRecord record) {
      return record.getStartTime();
   }
}
