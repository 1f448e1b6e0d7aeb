/*
 * Reads a JSON object of named arrays into a RelationsObjects, choosing a typed list for each
 * known key, and writes the same keys back out. Deserialization skips members that are not arrays,
 * empty arrays, arrays whose first element is not an object, and unknown keys. Each list is built
 * by the context from a TypeToken list type, so the element adapters registered in DefaultGson
 * apply to every item.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;

import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.RelationsObjects;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class RelationsObjectsModelAdapter implements JsonSerializer<RelationsObjects>, JsonDeserializer<RelationsObjects> {

    /**
     * These keys are shared by both directions; "events" is the key for the photomissions list.
     */
    private static final String EVENTS = "events", NEWS = "news", POIS = "pois", PROFILES = "profiles", ACTS = "acts", MEDIA = "media";
    private static final String ACTIVITY_TAGS = "activity_tags";

    /**
     * Each anonymous TypeToken subclass keeps the list's element type at runtime, which erasure
     * would lose; with plain List.class, Gson would fill the list with generic maps.
     */
    private static final Type
            media_type = new TypeToken<List<MediaContainer>>() {}.getType(),
    acts_type = new TypeToken<List<UserActivity>>() {}.getType(),
    events_type = new TypeToken<List<Mibenix>>() {}.getType(),
    news_type = new TypeToken<List<News>>() {}.getType(),
    pois_type = new TypeToken<List<Poi>>() {}.getType(), profiles_type = new TypeToken<List<Profile>>() {}.getType(),
    activity_tags = new TypeToken<List<CustomTag>>() {}.getType();

    @Override
    public RelationsObjects deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A JSON array, primitive or null here yields null rather than an exception.
        if (!json.isJsonObject())
            return null;

        RelationsObjects relations = null;

        for (Map.Entry<String, JsonElement> element : json.getAsJsonObject().entrySet()) {
            if (element == null)
                continue;

            // sollten JsonArrays sein
            JsonElement value = element.getValue();
            // A key holding an object or a primitive is ignored instead of failing the whole
            // parse.
            if (!value.isJsonArray())
                continue;

            JsonArray arr = value.getAsJsonArray();
            // An empty array leaves its setter uncalled, so that list keeps whatever
            // RelationsObjects starts with.
            if (arr.isEmpty())
                continue;

            // muessen JsonObjects sein
            if (!arr.get(0).isJsonObject())
                continue;

            // The instance is created before the key is checked, so {"foo":[{}]} yields an empty
            // RelationsObjects, while {} or {"events":[]} yields null.
            if (relations == null) {
                relations = new RelationsObjects();
            }

            Type listType = null;
            // In the default branch, continue applies to the enclosing for loop, so an unknown key
            // moves straight on to the next member.
            switch (element.getKey()) {
                case EVENTS:
                    listType = events_type;
                    break;
                case NEWS:
                    listType = news_type;
                    break;
                case POIS:
                    listType = pois_type;
                    break;
                case PROFILES:
                    listType = profiles_type;
                    break;
                case ACTS:
                    listType = acts_type;
                    break;
                case MEDIA:
                    listType = media_type;
                    break;
                case ACTIVITY_TAGS:
                    listType = activity_tags;
                    break;
                default:
                    continue;
            }
            // The list type from the switch decides the element class; for example, "pois" with
            // two objects gives a List<Poi> of size two.
            Object list = context.deserialize(arr, listType);

            // Only the seven known keys reach this point, and each cast matches the list type
            // chosen above for the same key.
            switch (element.getKey()) {
                case EVENTS:
                    // The "events" key fills the photomissions list, not a setter named after
                    // events.
                    relations.setPhotomissions((List<Mibenix>) list);
                    break;
                case NEWS:
                    relations.setNews((List<News>) list);
                    break;
                case POIS:
                    relations.setPois((List<Poi>) list);
                    break;
                case PROFILES:
                    relations.setProfiles((List<Profile>) list);
                    break;
                case ACTS:
                    relations.setActs((List<UserActivity>) list);
                    break;
                case MEDIA:
                    relations.setMedia((List<MediaContainer>) list);
                    break;
                case ACTIVITY_TAGS:
                    relations.setActivity_tags((List<CustomTag>) list);
                    break;
            }
        }
        // Null when no member passed the checks above, so callers must handle a missing result.
        return relations;
    }

    @Override
    public JsonElement serialize(RelationsObjects src, Type typeOfSrc, JsonSerializationContext context) {
        // Writes each list under the key deserialize reads, through the context's own adapters.
        JsonObject json = new JsonObject();
        // Empty or null lists are written too, as [] or JSON null, and deserialize skips both, so
        // after a round trip those setters stay uncalled.
        json.add(EVENTS, context.serialize(src.getPhotomissions(), events_type));
        json.add(NEWS, context.serialize(src.getNews(), news_type));
        json.add(POIS, context.serialize(src.getPois(), pois_type));
        json.add(PROFILES, context.serialize(src.getProfiles(), profiles_type));
        json.add(ACTS, context.serialize(src.getActs(), acts_type));
        json.add(MEDIA, context.serialize(src.getMedia(), media_type));
        json.add(ACTIVITY_TAGS, context.serialize(src.getActivity_tags(), activity_tags));
        return json;
    }
}
