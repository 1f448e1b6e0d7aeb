/*
 * Builds a new ApiLocationStateChecker on every get() call and reads one value from each of the
 * four providers at that moment: fallback checker, Bluetooth checker, SDK version and skip flag.
 * Nothing is cached, so a later get() sees whatever the providers return then. create is a static
 * shorthand for the constructor. The Integer and Boolean values are unboxed into the checker's int
 * and boolean parameters, so a null from either provider throws NullPointerException.
 */
package app.connectivity;

public final class ApiLocationStateCheckerFactory implements m5.c_2<ApiLocationStateChecker> {
    private final n5.a_2<MultimemberAdapter> checkerProvider;
    private final n5.a_2<BluetoothStateChecker> bluetoothProvider;
    private final n5.a_2<Integer> sdkVersionProvider;
    private final n5.a_2<Boolean> skipCheckProvider;

    public ApiLocationStateCheckerFactory(n5.a_2<MultimemberAdapter> checkerProvider,
                                          n5.a_2<BluetoothStateChecker> bluetoothProvider,
                                          n5.a_2<Integer> sdkVersionProvider,
                                          n5.a_2<Boolean> skipCheckProvider) {
        this.checkerProvider = checkerProvider;
        this.bluetoothProvider = bluetoothProvider;
        this.sdkVersionProvider = sdkVersionProvider;
        this.skipCheckProvider = skipCheckProvider;
    }

    public static ApiLocationStateCheckerFactory create(n5.a_2<MultimemberAdapter> checkerProvider,
                                                        n5.a_2<BluetoothStateChecker> bluetoothProvider,
                                                        n5.a_2<Integer> sdkVersionProvider,
                                                        n5.a_2<Boolean> skipCheckProvider) {
        return new ApiLocationStateCheckerFactory(checkerProvider, bluetoothProvider, sdkVersionProvider, skipCheckProvider);
    }

    @Override
    public ApiLocationStateChecker get() {
        return new ApiLocationStateChecker(checkerProvider.get(),
                bluetoothProvider.get(),
                sdkVersionProvider.get(),
                skipCheckProvider.get()
        );
    }
}
