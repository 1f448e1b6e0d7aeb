/*
 * Starts a respiratory rate record builder from metadata, a measurement instant and a rate given
 * as a plain double; the caller finishes it with build().
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.RespiratoryRateRecord;

import java.time.Instant;

public final class RespiratoryRateRecordBuilderFactory {

   public static RespiratoryRateRecord.Builder createRespiratoryRateBuilder(
         final Metadata metadata, final Instant time, final double rate) {
      return new RespiratoryRateRecord.Builder(metadata, time, rate);
   }
}
