package app.connectivity;

import android.bluetooth.BluetoothAdapter;

public final class BluetoothHelperFactory implements m5.c_2<BluetoothHelper> {
    private final n5.a_2<BluetoothAdapter> adapterProvider;

    public BluetoothHelperFactory(n5.a_2<BluetoothAdapter> adapterProvider) {
        this.adapterProvider = adapterProvider;
    }

    public static BluetoothHelperFactory create(n5.a_2<BluetoothAdapter> adapterProvider) {
        return new BluetoothHelperFactory(adapterProvider);
    }

    /**
     * A new helper per call; a null adapter from the provider is kept and reported as unavailable.
     */
    @Override
    public BluetoothHelper get() {
        return new BluetoothHelper(adapterProvider.get());
    }
}
