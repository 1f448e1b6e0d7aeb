/*
 * Dependency-injection factory that builds a new ServiceUrls on every get(). The settings and both
 * stores are taken from their providers at that moment. The API proxy provider is wrapped by
 * MemoizedProvider.lazy, so the proxy is resolved only on first use and then reused by that
 * instance. create builds the factory; newInstance builds a ServiceUrls directly from ready
 * values.
 */
package app.feed;

import dagger.Lazy;
import app.network.ApiServiceProxy;
import inject.MemoizedProvider;
import inject.ScopedProvider;
import inject.ValueProvider;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.callback.UserSettings2;

public final class ServiceUrlsFactory implements ScopedProvider<ServiceUrls> {
    private final ValueProvider<ApiServiceProxy> serviceProvider;
    private final ValueProvider<AuthDataStore> urlBuilder;
    private final ValueProvider<PreferenceStore> tokenSource;
    private final ValueProvider<UserSettings2> session;

    /**
     * The constructor is private, so factories are made only through create.
     */
    private ServiceUrlsFactory(ValueProvider<ApiServiceProxy> serviceProvider, ValueProvider<AuthDataStore> urlBuilder, ValueProvider<PreferenceStore> tokenSource, ValueProvider<UserSettings2> session) {
        this.serviceProvider = serviceProvider;
        this.urlBuilder = urlBuilder;
        this.tokenSource = tokenSource;
        this.session = session;
    }

    public static ServiceUrlsFactory create(ValueProvider<ApiServiceProxy> serviceProvider, ValueProvider<AuthDataStore> urlBuilder, ValueProvider<PreferenceStore> tokenSource, ValueProvider<UserSettings2> session) {
        return new ServiceUrlsFactory(serviceProvider, urlBuilder, tokenSource, session);
    }

    public static ServiceUrls newInstance(Lazy<ApiServiceProxy> serviceProvider, AuthDataStore urlBuilder, PreferenceStore tokenSource, UserSettings2 session) {
        return new ServiceUrls(serviceProvider, urlBuilder, tokenSource, session);
    }

    /**
     * No caching here: each call returns a fresh ServiceUrls with its own lazy proxy wrapper.
     */
    @Override public ServiceUrls get() {
        return newInstance(MemoizedProvider.lazy(serviceProvider), urlBuilder.get(), tokenSource.get(), session.get());
    }
}
