/*
 * Puts metadata, time, an int series id and a temperature into a four-slot Object array in that
 * order, boxing the int as Integer.
 */
package app.health.convert;

import android.health.connect.datatypes.Metadata;
import android.health.connect.datatypes.units.Temperature;

import java.time.Instant;

public final class TemperatureArgsPacker {
    public static Object[] pack(Metadata metadata, Instant time, int seriesId, Temperature temperature) {
        return new Object[]{metadata, time, seriesId, temperature};
    }
}
