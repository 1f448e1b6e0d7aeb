/*
 * Returns the instant at which a sexual activity record was logged.
 */
package app.health.convert;

import android.health.connect.datatypes.SexualActivityRecord;

import java.time.Instant;

public final class SexualActivityTimeReader {

   public static Instant timeOf(final SexualActivityRecord record) {
      return record.getTime();
   }
}
