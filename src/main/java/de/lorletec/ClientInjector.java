package de.lorletec;

import inject.Provider;

import okhttp3.z_2;

public final class ClientInjector {

    /**
     * Must run before LorleTecApp.onCreate passes the provider on.
     */
    public static void setClientProvider(LorleTecApp instance, Provider<z_2> clientProvider) {
        instance.clientProvider = clientProvider;
    }
}
