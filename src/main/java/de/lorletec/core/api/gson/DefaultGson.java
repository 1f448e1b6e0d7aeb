/*
 * Builds the app's shared Gson with its date, URI, locale, text and model adapters. It also offers
 * two lenient fromJson helpers that return null for empty input or for any error raised while
 * parsing, logging the raw JSON when parsing fails. The helpers take the Gson as an argument, so
 * callers usually pass the instance from build().
 */
package de.lorletec.core.api.gson;

import app.api.adapter.ApiResponseAdapter;
import app.api.adapter.BaseIdTitleAdapter;
import app.api.adapter.DateAdapter;
import app.api.adapter.FloatAsStrAdapter;
import app.api.adapter.ProfileWrapperAdapter;
import app.api.adapter.StrikethroughTextAdapter;
import app.api.adapter.TimestampAdapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.lorletec.api.model.FloatAsStr;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.core.model.RelationsObjects;

import app.api.error.ApiResponse;

import java.lang.reflect.Type;

import app.api.adapter.InstantAdapter;
import app.api.adapter.UriAdapter;
import app.api.adapter.LocaleAdapter;

import app.util2.EmptyChecks;

import logging.Logger2;

public class DefaultGson {

    public static Gson build() {
        // Factories are asked about every type, while registerTypeAdapter binds one exact type. As
        // a result, only a declared ActivityItem, RelationsObjects or CharSequence reaches those
        // adapters, and subclasses of those types do not.
        GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapterFactory(DateAdapter.FACTORY)
                .registerTypeAdapterFactory(ProfileWrapperAdapter.FACTORY)
                .registerTypeAdapterFactory(InstantAdapter.FACTORY)
                .registerTypeAdapterFactory(UriAdapter.FACTORY)
                .registerTypeAdapterFactory(BaseIdTitleAdapter.FACTORY)
                .registerTypeAdapterFactory(LocaleAdapter.FACTORY)
                .registerTypeAdapterFactory(TimestampAdapter.FACTORY)
                .registerTypeAdapter(ActivityItem.class, new BaseModelAdapter())
                .registerTypeAdapter(FloatAsStr.class, new FloatAsStrAdapter())
                .registerTypeAdapter(RelationsObjects.class, new RelationsObjectsModelAdapter())
                .registerTypeAdapter(ApiResponse.class, new ApiResponseAdapter<>())
                .registerTypeAdapter(CharSequence.class, new StrikethroughTextAdapter());
        return builder.disableHtmlEscaping().create();
    }


    public static <T> T fromJson(Gson gson, String json, Class<T> clazz) {
        // Null or empty input returns null without calling Gson, so callers cannot tell it apart
        // from a failed parse.
        if (EmptyChecks.isEmptyString(json)) return null;
        // Catching Throwable also turns Errors and runtime exceptions from the adapters into a
        // logged null return.
        try {
            return gson.fromJson(json, clazz);
        } catch (Throwable t) {
            Logger2.d(t, "json: %s", json);
            return null;
        }
    }

    /**
     * Same contract for generic targets, such as a TypeToken type for List<Profile>, which a Class
     * cannot express.
     */
    public static <T> T fromJson(Gson gson, String json, Type t) {
        if (EmptyChecks.isEmptyString(json)) return null;
        try {
            return gson.fromJson(json, t);
        } catch (Throwable thrw) {
            Logger2.d(thrw, "json: %s", json);
            return null;
        }
    }
}
