/*
 * Returns a new, empty data origin builder for the caller to fill in.
 */
package app.health.convert;

import android.health.connect.datatypes.DataOrigin;

public final class DataOriginBuilderFactory {
    public static DataOrigin.Builder create() {
        return new DataOrigin.Builder();
    }
}
