/*
 * Returns the instant at which a skin temperature record's interval ends.
 */
package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.Instant;

public final class SkinTemperatureEndTimeReader {

   public static Instant endTimeOf(final SkinTemperatureRecord record) {
      return record.getEndTime();
   }
}
