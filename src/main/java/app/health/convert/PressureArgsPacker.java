/*
 * Puts six values into an Object array in parameter order, boxing seriesId and bodyPosition as
 * Integer, so readers must cast each slot by its position.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Pressure;

import java.time.Instant;

public final class PressureArgsPacker {
    public static Object[] pack(Metadata metadata, Instant time, int seriesId, Pressure systolic, Pressure diastolic, int bodyPosition) {
        return new Object[]{metadata, time, seriesId, systolic, diastolic, bodyPosition};
    }
}
