/*
 * Reports whether location and Bluetooth are on, each as a plain boolean.
 */
package app.connectivity;

public interface LocationStateChecker {

    boolean isLocationEnabled();

    boolean isBluetoothEnabled();
}
