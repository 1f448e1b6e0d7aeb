/*
 * Replaces a ListModelConverter's package-private gsonProvider from outside, overriding its
 * default that builds DefaultGson on each call.
 */
package app.typeconverters;

import com.google.gson.Gson;

import de.lorletec.api.model.ListModelHolder;

import javax.inject.Provider;

public final class ListModelConverterInjector<S, T extends ListModelHolder<?>> {

    /**
     * Injects the value for class's field
     */
    public static <S, T extends ListModelHolder<?>> void injectGson(ListModelConverter<S, T> _this, Provider<Gson> value) {
        _this.gsonProvider = value;
    }

}
