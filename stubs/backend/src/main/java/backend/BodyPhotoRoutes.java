// Part of the backend stand-in (stubs/backend/): the pictures on a member's profile. The before/after body
// photos (PUT api/profile/me/media/body_before|body_after, the uploaded picture's media) and the avatar
// (POST api/profile/{id}/media/thumb, the uploaded picture's id and size) are kept in the profile's media;
// each answers what it changed, the media container or the avatar.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;

final class BodyPhotoRoutes implements Routes {
    private final Store store;

    BodyPhotoRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!"profile".equals(call.segment(1)) || !"media".equals(call.segment(3))) {
            return false;
        }
        if (call.is("PUT", 5) && "me".equals(call.segment(2)) && call.segment(4).matches("body_before|body_after")) {
            JsonObject profile = setMedia(call.requireMember().profileId(), call.segment(4), call.bodyObject());
            call.send(200, profile.getAsJsonObject("media"));
        } else if (call.is("POST", 5) && "thumb".equals(call.segment(4))) {
            JsonObject request = call.bodyObject();
            JsonObject thumb = new JsonObject();
            for (String field : new String[] {"cloudinary_id", "width", "height", "title"}) {
                if (request.has(field)) {
                    thumb.add(field, request.get(field));
                }
            }
            call.requireMember();
            setMedia(call.segment(2), "thumb", thumb);
            JsonObject avatar = new JsonObject();
            avatar.add("thumb", thumb);
            call.send(200, avatar);
        } else {
            return false;
        }
        return true;
    }

    private JsonObject setMedia(String profileId, String slot, JsonObject media) {
        JsonObject replace = new JsonObject();
        replace.addProperty("op", "replace");
        replace.addProperty("path", "/media/" + slot);
        replace.add("value", media);
        JsonArray change = new JsonArray();
        change.add(replace);
        JsonObject profile = store.update(profileId, change);
        if (profile == null) {
            throw new Call.ApiError(404, 4004, "Not found: " + profileId);
        }
        return profile;
    }
}
