/*
 * Converts java.time.Instant values to and from JSON strings for Gson. Once FACTORY is registered,
 * Gson builds a fresh InstantAdapter for every Instant it meets, and JSON null and a null Instant
 * map onto each other in both directions.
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
import java.time.Instant;

/**
 * FACTORY serves only the exact raw type Instant, written as its ISO-8601 text.
 */
public final class InstantAdapter extends TypeAdapter<Instant> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null for any other type tells Gson to ask its next factory. Because the
            // raw types are compared with ==, a subtype would also get null.
            return type.getRawType() == Instant.class ? (TypeAdapter<T>) new InstantAdapter() : null;
        }
    };

    @Override
    public Instant read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Text that is not valid ISO-8601 makes Instant.parse throw DateTimeParseException, and
        // that exception reaches whoever called Gson.
        return Instant.parse(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Instant value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.toString());
    }
}
