/*
 * Starts a body fat record builder from metadata, the measurement instant and a percentage; the
 * caller still sets any optional fields and calls build() to get the record.
 */
package app.health.convert;

import android.health.connect.datatypes.BodyFatRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Percentage;

import java.time.Instant;

public final class BodyFatRecordBuilderFactory {

   public static BodyFatRecord.Builder createBodyFatBuilder(
         final Metadata metadata, final Instant time, final Percentage percentage) {
      return new BodyFatRecord.Builder(metadata, time, percentage);
   }
}
