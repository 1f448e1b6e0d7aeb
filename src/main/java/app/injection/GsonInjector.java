package app.injection;

import com.google.gson.Gson;

public final class GsonInjector {

    /**
     * Injects the value for class's field
     */
    public static void injectGson(AddonsFragment _this, Gson value) {
        // The fragment reads gson directly, so set it before the fragment uses it.
        _this.gson = value;
    }
}
