/*
 * Returns the end zone offset of a steps cadence record, separate from its start offset.
 */
package app.health.convert;

import android.health.connect.datatypes.StepsCadenceRecord;

import java.time.ZoneOffset;

public final class StepsCadenceEndOffsetReader {

   public static ZoneOffset endZoneOffsetOf(final StepsCadenceRecord record) {
      return record.getEndZoneOffset();
   }
}
