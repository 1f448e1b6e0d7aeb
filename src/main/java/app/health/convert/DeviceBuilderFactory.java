/*
 * Returns a new, empty device builder for the caller to fill in.
 */
package app.health.convert;

import android.health.connect.datatypes.Device;

public final class DeviceBuilderFactory {
    public static Device.Builder create() {
        return new Device.Builder();
    }
}
