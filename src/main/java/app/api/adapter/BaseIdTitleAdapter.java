/*
 * Streams a BaseIdTitleModel to and from a JSON object holding only "_id" and "title". FACTORY is
 * the hook that lets a Gson instance choose this adapter for that class. Reading returns null for
 * a JSON null or any non-object value and skips every other field. Writing emits both fields; a
 * null field goes through JsonWriter's null handling, so whether it appears depends on the
 * writer's serializeNulls setting.
 */
package app.api.adapter;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;

import java.io.IOException;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class BaseIdTitleAdapter extends TypeAdapter<BaseIdTitleModel> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Exact raw-type match, so subclasses of BaseIdTitleModel are not handled here;
            // returning null tells Gson to ask the next factory.
            if (type.getRawType() == BaseIdTitleModel.class) {
                return (TypeAdapter<T>) new BaseIdTitleAdapter();
            }
            return null;
        }
    };

    /**
     * Reads the first "_id" and "title" values of an object; other fields are skipped.
     *
     * @param in JSON reader
     * @return read object instance
     */
    @Override
    public BaseIdTitleModel read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        // Any other token (array, string, number, boolean) is consumed whole, so the reader stays
        // aligned with the surrounding document.
        JsonToken t = in.peek();
        if (t != JsonToken.BEGIN_OBJECT) {
            in.skipValue();
            return null;
        }

        in.beginObject();
        BaseIdTitleModel value = new BaseIdTitleModel();

        boolean found__id = false;
        boolean foundTitle = false;

        while (in.hasNext()) {
            if (in.peek() != JsonToken.NAME) continue;
            String name = in.nextName();
            // A repeated "_id" or "title" fails its found flag and falls through to skipValue, so
            // the earlier value is kept.
            if (!found__id && "_id".equals(name)) {
                found__id = true;
                value._id = nextStringOrNull(in);
                continue;
            }
            if (!foundTitle && "title".equals(name)) {
                foundTitle = true;
                value.title = nextStringOrNull(in);
                continue;
            }
            in.skipValue();
        }

        in.endObject();
        return value;
    }

    /**
     * Lets a JSON null clear the field instead of making nextString throw; nextString also accepts
     * a number token and returns its text.
     */
    private static String nextStringOrNull(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        return in.nextString();
    }

    @Override
    public void write(JsonWriter out, BaseIdTitleModel value) throws IOException {
        if (value == null) {
            out.nullValue();
            return;
        }
        out.beginObject();

        out.name("_id").value(value._id);
        out.name("title").value(value.title);

        out.endObject();
    }
}
