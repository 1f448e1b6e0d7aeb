/*
 * Gson deserializer that turns any JSON element into a Message2 by decoding it as a plain Map with
 * its own Gson instance, ignoring the requested type and context.
 */
package app.pubsub;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Map;

public class MessageDeserializer implements JsonDeserializer<Message2> {
    private final Gson gson;

    public MessageDeserializer() {
        gson = new Gson();
    }

    @Override
    public Message2 deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        return new Message2(gson.fromJson(jsonElement, Map.class));
    }
}
