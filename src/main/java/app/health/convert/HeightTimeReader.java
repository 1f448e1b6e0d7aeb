/*
 * Returns the instant at which a height record was measured.
 */
package app.health.convert;

import android.health.connect.datatypes.HeightRecord;

import java.time.Instant;

public final class HeightTimeReader {

   public static Instant timeOf(final HeightRecord record) {
      return record.getTime();
   }
}
