/*
 * Returns the start zone offset of a speed record; a null record throws NullPointerException.
 */
package app.health.convert;

import android.health.connect.datatypes.SpeedRecord;

import java.time.ZoneOffset;

public final class SpeedStartOffsetReader {

   public static ZoneOffset startZoneOffsetOf(final SpeedRecord record) {
      return record.getStartZoneOffset();
   }
}
