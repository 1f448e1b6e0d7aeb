/*
 * Checker that reports location and Bluetooth as enabled on every call, without querying anything.
 */
package app.connectivity;

public class AlwaysEnabledChecker implements LocationStateChecker {

    AlwaysEnabledChecker() {
    }

    @Override
    public boolean isLocationEnabled() {
        return true;
    }

    @Override
    public boolean isBluetoothEnabled() {
        return true;
    }
}
