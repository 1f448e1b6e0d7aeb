/*
 * Returns the start zone offset of a hydration record; the end offset is separate.
 */
package app.health.convert;

import android.health.connect.datatypes.HydrationRecord;

import java.time.ZoneOffset;

public final class HydrationStartOffsetReader {

   public static ZoneOffset startZoneOffsetOf(final HydrationRecord record) {
      return record.getStartZoneOffset();
   }
}
