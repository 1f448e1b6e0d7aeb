/*
 * Returns the start zone offset of a skin temperature record; the end offset is read separately.
 */
package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.ZoneOffset;

public final class SkinTemperatureStartOffsetReader {

   public static ZoneOffset startZoneOffsetOf(final SkinTemperatureRecord record) {
      return record.getStartZoneOffset();
   }
}
