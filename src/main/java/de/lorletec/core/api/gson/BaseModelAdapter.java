/*
 * Chooses the concrete model class for a polymorphic activity item from its "type" string and
 * hands the same JSON back to the Gson context to build that class. Livestreams are the exception:
 * they are read as a Livestream and then placed in the source_object of a new UnknownModel. Any
 * type string not listed also ends up as an UnknownModel. Serialization passes the item straight
 * to the context.
 */
package de.lorletec.core.api.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import de.lorletec.api.modelnoproguard.activity.BaseModel;
import de.lorletec.api.modelnoproguard.activity.ActivityItem;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.core.model.Mibenix;
import de.lorletec.core.model.base.UnknownModel;
import de.lorletec.core.model.conversation.Conversation;
import de.lorletec.core.model.courses.Livestream;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Album;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.useractivity.UserActivity;

import java.lang.reflect.Type;

import app.model3.BodyScale;

/**
 * Adapter for activity items
 */
public class BaseModelAdapter implements JsonSerializer<ActivityItem>, JsonDeserializer<ActivityItem> {

    private static final String TYPE = "type";

    @Override
    public ActivityItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // The element must be a JSON object with a "type" member; if the member is missing, get
        // returns null and this call throws instead of falling through to the default branch.
        String type = json.getAsJsonObject().get(TYPE).getAsString();
        Class<?> clazz;
        switch (type) {
            case "event":
                clazz = Mibenix.class;
                break;
            case "course":
                clazz = Course.class;
                break;
            case "activity":
                clazz = UserActivity.class;
                break;
            case "album":
                clazz = Album.class;
                break;
            case "media":
                clazz = Media.class;
                break;
            case "news":
                clazz = News.class;
                break;
            case "livestream":
                // livestreams are wrapped in an UnknownModel
                BaseModel base = new UnknownModel();
                // The whole JSON object, "type" member included, is read as a Livestream, while
                // the returned wrapper carries nothing from the JSON except that source_object.
                base.source_object = context.deserialize(json, Livestream.class);
                return base;
            case "conversation":
                clazz = Conversation.class;
                break;
            case "poi":
                clazz = Poi.class;
                break;
            case "body-scale":
                clazz = BodyScale.class;
                break;
            case "profile":
                clazz = Profile.class;
                break;
            default:
                // Any other value, for example "quiz", becomes an UnknownModel, so an unfamiliar
                // type does not stop the surrounding parse.
                clazz = UnknownModel.class;
        }

        // DefaultGson registers this adapter for ActivityItem exactly, not as a hierarchy adapter,
        // so asking for the concrete class goes to that class's own adapter rather than back here.
        return context.deserialize(json, clazz);
    }

    @Override
    public JsonElement serialize(ActivityItem src, Type typeOfSrc, JsonSerializationContext context) {
        return context.serialize(src);
    }
}
