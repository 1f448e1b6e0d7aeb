/*
 * Injection provider that builds a new ApiPatchUtils from whatever Gson the value provider
 * supplies, on every call to get; nothing is cached, so each get returns a distinct instance.
 */
package app.patch;

import com.google.gson.Gson;

import inject.ScopedProvider;
import inject.ValueProvider;

public final class ApiFactoryProvider implements ScopedProvider<ApiPatchUtils> {
    private final ValueProvider<Gson> gsonProvider;

    private ApiFactoryProvider(ValueProvider<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ApiFactoryProvider create(ValueProvider<Gson> gsonProvider) {
        return new ApiFactoryProvider(gsonProvider);
    }

    public static ApiPatchUtils newInstance(Gson gson) {
        return new ApiPatchUtils(gson);
    }

    @Override
    public ApiPatchUtils get() {
        return newInstance(gsonProvider.get());
    }
}
