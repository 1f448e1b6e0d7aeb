/*
 * Returns the end zone offset of a power record, separate from its start offset.
 */
package app.health.convert;

import android.health.connect.datatypes.PowerRecord;

import java.time.ZoneOffset;

public final class PowerEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final PowerRecord record) {
      return record.getEndZoneOffset();
   }
}
