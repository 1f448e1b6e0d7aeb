/*
 * Returns the start zone offset of a power record; the end offset is read separately.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

public final class PowerStartOffsetReader {

   public static ZoneOffset startZoneOffsetOf(final PowerRecord record) {
      return record.getStartZoneOffset();
   }
}
