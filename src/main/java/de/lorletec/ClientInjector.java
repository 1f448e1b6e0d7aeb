package de.lorletec;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ClientInjector {

    /**
     * Must run before LorleTecApp.onCreate passes the provider on.
     */
    public static void setClientProvider(LorleTecApp instance, Provider<OkHttpClient> clientProvider) {
        instance.clientProvider = clientProvider;
    }
}
