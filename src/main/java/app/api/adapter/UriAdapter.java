/*
 * Converts android.net.Uri values to and from JSON strings for Gson through FACTORY. It writes
 * toString() and reads the text back with Uri.parse, and JSON null and a null Uri map onto each
 * other.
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
import android.net.Uri;

/**
 * FACTORY serves only the exact raw type Uri, written as its text.
 */
public final class UriAdapter extends TypeAdapter<Uri> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Only fields declared as Uri match. A field declared with a concrete Uri subclass
            // gets null and falls through to Gson's other factories.
            return type.getRawType() == Uri.class ? (TypeAdapter<T>) new UriAdapter() : null;
        }
    };

    @Override
    public Uri read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Uri.parse does not check the text, so any string, even a malformed one, becomes a Uri
        // and no exception is thrown.
        return Uri.parse(in.nextString());
    }

    @Override
    public void write(JsonWriter out, Uri value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.value(value.toString());
    }
}
