// Part of the backend stand-in (stubs/backend/): the replaced backend's mentions in posts.
// Suggestions: api/text-search?autosuggest=<text>&target_type=poi,profile[&onlyFriends=1] gives the studios and
// the members (with onlyFriends, only those the member follows or who follow the member) a word of whose name
// starts with the text, as {id, refId, type, title, username}; a member's title and refId are the username.
// Mentions: a new post or comment whose body_str names a member, studio or tag as "@<id>" (as the app sends a
// picked suggestion; the profile's composer names a member as "@<username>", a studio or tag as "@<refId>") is
// linked to it in its relations, and the mention reads "@<username>" (a studio's or tag's "@<refId>"), as the app
// shows mentions; the next route group then stores it.
// Profile media: api/media/upload {media} keeps the uploaded photo or video (the CDN's ids, its size) as a media
// document of the member and posts it as the member's "upload" activity, which lists it in the member's media.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class PostRoutes implements Routes {
    private static final Pattern MENTION = Pattern.compile("@(\\w+::[0-9a-fA-F-]+|\\w+)");
    /** The relation list of each collection that a mention may name. */
    private static final Map<String, String> RELATIONS = Map.of("profile", "profiles", "poi", "pois",
            "activitytag", "activity_tags");
    private final Store store;

    PostRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.method.equals("GET") && call.path.equals("api/text-search")) {
            suggest(call);
            return true;
        }
        if (call.method.equals("POST") && call.path.equals("api/media/upload")) {
            upload(call);
            return true;
        }
        if (call.method.equals("POST") && call.path.startsWith("api/")
                && String.valueOf(call.header("Content-Type")).contains("json")
                && Json.str(call.bodyObject(), "body_str") != null) {
            link(call.bodyObject());
        }
        return false;
    }

    private void suggest(Call call) throws IOException {
        String text = String.valueOf(call.query.get("autosuggest")).toLowerCase(Locale.ROOT);
        List<String> types = List.of(call.query.getOrDefault("target_type", "poi,profile").split(","));
        int limit = call.query.containsKey("limit") ? Integer.parseInt(call.query.get("limit")) : 0;
        Set<String> friends = null;
        if ("1".equals(call.query.get("onlyFriends"))) {
            JsonObject me = store.get(call.requireMember().profileId());
            friends = new HashSet<>();
            for (String list : List.of("follows", "followers")) {
                for (JsonElement id : Json.values(me, list)) {
                    friends.add(id.getAsString());
                }
            }
        }
        JsonArray found = new JsonArray();
        for (String type : types) {
            for (JsonObject doc : store.all(type)) {
                String id = Json.str(doc, "_id");
                boolean profile = type.equals("profile");
                String title = Json.str(doc, profile ? "username" : "title");
                String names = title + " " + Objects.toString(Json.str(doc, "first_name"), "") + " "
                        + Objects.toString(Json.str(doc, "last_name"), "");
                if (title == null || (profile && friends != null && !friends.contains(id))
                        || !(" " + names.toLowerCase(Locale.ROOT)).contains(" " + text)
                        || (limit > 0 && found.size() >= limit)) {
                    continue;
                }
                JsonObject suggestion = new JsonObject();
                suggestion.addProperty("id", id);
                suggestion.addProperty("refId", profile ? title : Json.str(doc, "refId"));
                suggestion.addProperty("type", type);
                suggestion.addProperty("title", title);
                suggestion.addProperty("username", Json.str(doc, "username"));
                found.add(suggestion);
            }
        }
        call.send(200, found);
    }

    private void upload(Call call) throws IOException {
        String me = call.requireMember().profileId();
        JsonObject media = call.bodyObject().getAsJsonObject("media");
        if (media == null || Json.str(media, "cloudinary_id") == null) {
            throw new Call.ApiError(400, 400, "No uploaded media", "media");
        }
        JsonObject kept = store.create("media", media.deepCopy(), me);
        JsonObject shown = new JsonObject();
        for (String field : List.of("cloudinary_id", "cloudinary_name", "width", "height")) {
            if (media.has(field)) {
                shown.add(field, media.get(field));
            }
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("activity_type", "upload");
        activity.addProperty("target", Json.str(kept, "_id"));
        activity.add("media", new JsonObject());
        activity.getAsJsonObject("media").add("video".equals(Json.str(media, "media_type")) ? "video" : "photo", shown);
        store.create("activity", activity, me);
        call.send(201, kept);
    }

    /**
     * Links the post's "@<id>", "@<username>" and "@<refId>" mentions in its relations and writes them as the app
     * shows them.
     */
    private void link(JsonObject post) {
        Matcher m = MENTION.matcher(Json.str(post, "body_str"));
        StringBuilder body = new StringBuilder();
        while (m.find()) {
            JsonObject named = store.get(m.group(1)) != null ? store.get(m.group(1)) : named(m.group(1));
            String id = named == null ? null : Json.str(named, "_id");
            String relation = named == null ? null : RELATIONS.get(store.collectionOf(id));
            String shown = relation == null ? null : Json.str(named, relation.equals("profiles") ? "username" : "refId");
            if (shown == null) {
                m.appendReplacement(body, Matcher.quoteReplacement(m.group()));
                continue;
            }
            m.appendReplacement(body, Matcher.quoteReplacement("@" + shown));
            if (!post.has("relations") || !post.get("relations").isJsonObject()) {
                post.add("relations", new JsonObject());
            }
            JsonObject relations = post.getAsJsonObject("relations");
            if (!relations.has(relation) || !relations.get(relation).isJsonArray()) {
                relations.add(relation, new JsonArray());
            }
            if (!relations.getAsJsonArray(relation).contains(new JsonPrimitive(id))) {
                relations.getAsJsonArray(relation).add(id);
            }
        }
        m.appendTail(body);
        post.addProperty("body_str", body.toString());
    }

    /**
     * The member whose username, or the studio or tag whose refId, a mention names (the profile composer sends
     * "@<username>" and "@<refId>"), or null.
     */
    private JsonObject named(String name) {
        for (String collection : List.of("profile", "poi", "activitytag")) {
            for (JsonObject doc : store.all(collection)) {
                if (name.equals(Json.str(doc, collection.equals("profile") ? "username" : "refId"))) {
                    return doc;
                }
            }
        }
        return null;
    }
}
