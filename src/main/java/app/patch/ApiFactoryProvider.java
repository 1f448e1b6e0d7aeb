package app.patch;

import com.google.gson.Gson;

/**
 * Creates a new ApiPatchUtils on every get(), reading Gson from gsonProvider at that moment rather
 * than at construction.
 */
public final class ApiFactoryProvider implements ki.b_2<ApiPatchUtils> {
    private final ki.e_2<Gson> gsonProvider;

    private ApiFactoryProvider(ki.e_2<Gson> gsonProvider) {
        this.gsonProvider = gsonProvider;
    }

    public static ApiFactoryProvider create(ki.e_2<Gson> gsonProvider) {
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
