/*
 * Starts a body water mass record builder from metadata, the measurement instant and a Mass; the
 * builder comes back unbuilt, so the caller must still call build().
 */
package app.health.convert;

import android.health.connect.datatypes.BodyWaterMassRecord;
import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Mass;

import java.time.Instant;

public final class BodyWaterMassRecordBuilderFactory {

   public static BodyWaterMassRecord.Builder createBodyWaterMassBuilder(
         final Metadata metadata, final Instant time, final Mass mass) {
      return new BodyWaterMassRecord.Builder(metadata, time, mass);
   }
}
