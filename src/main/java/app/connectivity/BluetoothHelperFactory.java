/*
 * Builds a new BluetoothHelper on each get() from the adapter its value provider supplies at that
 * moment. BluetoothHelper tolerates a null adapter in isAvailable and isEnabled. create is a
 * static shorthand for the constructor.
 */
package app.connectivity;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothHelperFactory implements inject.ScopedProvider<BluetoothHelper> {
    private final inject.ValueProvider<BluetoothAdapter> adapterProvider;

    public BluetoothHelperFactory(inject.ValueProvider<BluetoothAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static BluetoothHelperFactory create(inject.ValueProvider<BluetoothAdapter> adapterProvider) {
        return new BluetoothHelperFactory(adapterProvider);
    }

    @Override
    public BluetoothHelper get() {
        return new BluetoothHelper(adapterProvider.get());
    }
}
