package app.api.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.api.model.FloatAsStr;

import java.lang.reflect.Type;

import app.util2.NumberParser;

/**
 * Deserializes FloatAsStr by passing the element's string text to NumberParser.parseFloatSafe.
 */
public class FloatAsStrAdapter implements JsonSerializer<FloatAsStr>, JsonDeserializer<FloatAsStr> {

    @Override
    public FloatAsStr deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // Anything failing the isJsonPrimitive() and isString() checks yields null rather than a FloatAsStr.
        if (!(json.isJsonPrimitive() && ((JsonPrimitive) json).isString())) return null;

        float value = NumberParser.parseFloatSafe(json.getAsString());
        return new FloatAsStr(value);
    }

    @Override
    public JsonElement serialize(FloatAsStr src, Type typeOfSrc, JsonSerializationContext context) {
        return null;
    }
}
