/*
 * Converts Locale values to and from JSON strings for Gson through FACTORY. A JSON null reads as a
 * null Locale, and a null Locale writes JSON null, so nullable fields survive a round trip.
 */
package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Locale;

/**
 * FACTORY serves only the exact raw type Locale, written as its language tag (e.g. "de-DE").
 */
public final class LocaleAdapter extends TypeAdapter<Locale> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Gson gets null for any other type and moves on to the next registered factory.
            return type.getRawType() == Locale.class ? (TypeAdapter<T>) new LocaleAdapter() : null;
        }
    };

    @Override
    public Locale read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Unlike Instant.parse, forLanguageTag does not throw on malformed text. It keeps the
        // parts it can parse, so a bad tag reads as a partial Locale, not as an error.
        return Locale.forLanguageTag(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Locale value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.toLanguageTag());
    }
}
