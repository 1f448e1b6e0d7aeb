/*
 * Stores list models in the database as Gson JSON text: getDBValue writes null for a null or empty
 * list, and getModelValue parses back into each subclass's getModelClass type.
 */
package app.typeconverters;

import com.google.gson.Gson;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import de.lorletec.api.model.ListModelHolder;
import de.lorletec.core.api.gson.DefaultGson;

import javax.inject.Provider;

/**
 * Used to serialize Lists in the DB
 */
public abstract class ListModelConverter<S, T extends ListModelHolder<?>> extends TypeConverter<String, T> {

    /**
     * By default each get builds a fresh DefaultGson; ListModelConverterInjector can replace this
     * provider.
     */
    Provider<Gson> gsonProvider = DefaultGson::build;

    @Override
    public String getDBValue(T model) {
        return model != null && !model.isEmpty() ? gsonProvider.get().toJson(model) : null;
    }

    @Override
    public T getModelValue(String data) {
        return DefaultGson.fromJson(gsonProvider.get(), data, getModelClass());
    }

    protected abstract Class<T> getModelClass();
}
