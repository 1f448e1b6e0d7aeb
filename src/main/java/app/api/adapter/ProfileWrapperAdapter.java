/*
 * Reads a SimpleProfileWrapper by having the same Gson instance parse a nested SimpleProfile
 * object and wrapping the result. FACTORY passes that Gson to each adapter it creates. A JSON null
 * and any non-object value both yield null, and both are consumed so the reader stays in position.
 */
package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import java.io.IOException;

import de.lorletec.api.modelnoproguard.profile.SimpleProfile;

import app.model3.SimpleProfileWrapper;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class ProfileWrapperAdapter extends TypeAdapter<SimpleProfileWrapper> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == SimpleProfileWrapper.class) {
                // The Gson given to create is kept so that read can delegate to whatever
                // SimpleProfile adapter that instance has registered.
                return (TypeAdapter<T>) new ProfileWrapperAdapter(gson);
            }
            return null;
        }
    };

    final private Gson gson;

    public ProfileWrapperAdapter(Gson gson) {
        this.gson = gson;
    }

    /**
     * Reads an object as a {@link SimpleProfile} and wraps it; anything else yields null.
     *
     * @param in JSON reader
     * @return read object instance
     */
    @Override
    public SimpleProfileWrapper read(JsonReader in) throws IOException {
        JsonToken peek = in.peek();
        if (peek == JsonToken.BEGIN_OBJECT) {
            // fromJson on the reader consumes the whole object and leaves the reader just after
            // it.
            SimpleProfile p = gson.fromJson(in, SimpleProfile.class);
            return new SimpleProfileWrapper(p);
        }
        else if (peek == JsonToken.NULL) {
            // The null token must be consumed, or the enclosing reader would still be pointing at
            // it.
            in.nextNull();
        }
        else {
            // skip if we can't understand
            in.skipValue();
        }
        return null;
    }

    @Override
    public void write(JsonWriter out, SimpleProfileWrapper value) {
    }
}
