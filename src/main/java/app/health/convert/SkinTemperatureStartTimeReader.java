/*
 * Returns the instant at which a skin temperature record's interval starts.
 */
package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public final class SkinTemperatureStartTimeReader {

   public static Instant startTimeOf(final SkinTemperatureRecord record) {
      return record.getStartTime();
   }
}
