/*
 * Turns a JSON object into an ApiResponse by walking its top-level fields and copying the ones it
 * knows. Numbers and strings are read directly. The error list, a single error object, the
 * duplicate info and the RichError are handed back to the Gson context, so any adapters registered
 * there apply to them. Unknown keys are ignored, and nothing is produced on the serialization
 * side.
 */
package app.api.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import app.api.error.ApiError;
import app.api.error.ApiResponse;
import app.api.error.DuplicateInfo;
import app.api.error.ErrorResult;

import de.lorletec.api.model.qr.RichError;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ApiResponseAdapter<T> implements JsonSerializer<ApiResponse<T>>, JsonDeserializer<ApiResponse<T>> {

    /**
     * Built once from an anonymous TypeToken subclass, so the generic List<ApiError> type survives
     * erasure when passed to context.deserialize.
     */
    private static final Type errorListType = new TypeToken<List<ApiError>>() {
    }.getType();

    @Override
    public ApiResponse<T> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // When json.isJsonObject() is false the result is null, not an empty response.
        if (!json.isJsonObject()) return null;

        ApiResponse<T> r = new ApiResponse<>();

        // Keys are handled in the order the object yields them, and each case simply assigns its
        // field.
        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
            if (e == null) continue;
            JsonElement value = e.getValue();
            switch (e.getKey()) {
                case "code":
                    // getAsInt and getAsString throw for values such as a JSON null or an object,
                    // which aborts the whole deserialization rather than skipping the field.
                    r.code = value.getAsInt();
                    break;

                case "status":
                    // The JSON key is "status" but it fills httpCode, kept separate from the
                    // body's "code".
                    r.httpCode = value.getAsInt();
                    break;

                case "message":
                    r.message = value.getAsString();
                    break;

                // errors always ends up as a list: either the deserialized list or a one-element
                // list wrapping an ErrorResult; any other value leaves errors unchanged.
                case "errors":
                    // could be an array
                    if (value.isJsonArray()) {
                        r.errors = context.deserialize(value, errorListType);

                    }
                    // or an error object
                    else if (value.isJsonObject()) {
                        // A null ErrorResult leaves errors as it was.
                        ErrorResult out = context.deserialize(value, ErrorResult.class);
                        if (out != null) {
                            // Collections.singletonList is immutable, so in this shape callers
                            // cannot add to or remove from errors.
                            r.errors = Collections.singletonList(new ApiError(out));
                        }
                    }
                    break;
                case "duplicates":
                    // duplicates and desc_obj go through the context, so whichever adapters Gson
                    // has for DuplicateInfo and RichError decide how they are read.
                    r.duplicates = context.deserialize(value, DuplicateInfo.class);
                    break;

                case "desc_obj":
                    r.desc_obj = context.deserialize(value, RichError.class);
                    break;
            }
        }
        return r;
    }

    @Override
    public JsonElement serialize(ApiResponse<T> src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
