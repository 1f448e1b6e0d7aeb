/*
 * Decides location state by SDK level: if skipSdkCheck is set or sdkVersion is below M (API 23),
 * location counts as enabled without asking; otherwise the fallback checker's check() decides.
 * Bluetooth state always comes from the Bluetooth checker. The caller injects the version instead
 * of the class reading Build. Example: sdkVersion 22 with skip false gives true.
 */
package app.connectivity;

import android.os.Build;

public class ApiLocationStateChecker implements LocationStateChecker {
    private final MultimemberAdapter fallbackChecker;
    private final BluetoothStateChecker bluetoothChecker;

    private final int sdkVersion;
    private final boolean skipSdkCheck;

    ApiLocationStateChecker(MultimemberAdapter fallbackChecker,
                            BluetoothStateChecker bluetoothChecker,
                            int sdkVersion, boolean skipSdkCheck) {
        this.fallbackChecker = fallbackChecker;
        this.bluetoothChecker = bluetoothChecker;
        this.sdkVersion = sdkVersion;
        this.skipSdkCheck = skipSdkCheck;
    }

    private boolean needsRuntimePermission() {
        if (skipSdkCheck) {
            return false;
        }
        return (sdkVersion >= Build.VERSION_CODES.M);
    }

    @Override
    public boolean isLocationEnabled() {
        if (!needsRuntimePermission()) {
            return true;
        }

        return fallbackChecker.check();
    }

    @Override
    public boolean isBluetoothEnabled() {
        return bluetoothChecker.check();
    }
}
