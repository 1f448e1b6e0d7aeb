/*
 * Returns the end zone offset of a skin temperature record, kept separately from its start offset.
 */
package app.health.convert;

import android.health.connect.datatypes.SkinTemperatureRecord;

import java.time.ZoneOffset;

public final class SkinTemperatureEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final SkinTemperatureRecord record) {
      return record.getEndZoneOffset();
   }
}
