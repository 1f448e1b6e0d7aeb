/*
 * Returns the zone offset of a body temperature record; a null record throws NullPointerException.
 */
package app.health.convert;

import android.health.connect.datatypes.BodyTemperatureRecord;

import java.time.ZoneOffset;

public final class BodyTemperatureOffsetReader {

   public static ZoneOffset zoneOffsetOf(final BodyTemperatureRecord record) {
      return record.getZoneOffset();
   }
}
