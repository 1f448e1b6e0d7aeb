// Part of the backend stand-in (stubs/backend/): the replaced backend's member relations. Following:
// api/profile/<id>/followers (POST: I follow the profile, DELETE: I stop; GET: its followers) and
// api/profile/<id>/following (GET: whom it follows). A follow is kept twice, as the followed
// profile's "followers" and the follower's "follows" id lists, with their counts, and as a "follow"
// activity on the followed profile (the followed member's notification). A member's media:
// api/profile/<id>/photos, /videos, /medias list the member's activities that hold a photo or a video.
// The news categories of the magazine (api/categories/home-categories): those holding published news.
// The home's news (api/news/home-news): the list of api/news, its includePoi and includeProject read as poi and project.
// The photo challenges running or ended (api/event?isOpen=true|false), by their start and end.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MembersRoutes implements Routes {
    private final Store store;

    MembersRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        String[] s = call.segments;
        if (call.method.equals("GET") && call.path.equals("api/categories/home-categories")) {
            homeCategories(call);
            return true;
        }
        if (call.method.equals("GET") && call.path.equals("api/news/home-news")) {
            Map<String, String> q = new HashMap<>(call.query);
            for (String key : new String[] {"Poi", "Project"}) {
                if (q.containsKey("include" + key)) {
                    q.put(key.toLowerCase(), q.remove("include" + key));
                }
            }
            call.send(200, Query.list(store.all(Store.collection("news")), q, store));
            return true;
        }
        if (call.method.equals("GET") && call.path.equals("api/event") && call.query.containsKey("isOpen")) {
            // the challenges running now (isOpen=true) or ended (false)
            Map<String, String> q = new HashMap<>(call.query);
            boolean open = Boolean.parseBoolean(q.remove("isOpen"));
            String now = Store.now();
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject event : store.all("event")) {
                String end = Json.str(event, "end");
                boolean ended = end != null && end.compareTo(now) < 0;
                if (open != ended && String.valueOf(Json.str(event, "start")).compareTo(now) <= 0) {
                    found.add(event);
                }
            }
            call.send(200, Query.list(found, q, store));
            return true;
        }
        if (s.length != 4 || !"api".equals(s[0]) || !Store.collection(s[1]).equals("profile")) {
            return false;
        }
        if (call.method.equals("GET") && (s[3].equals("photos") || s[3].equals("videos") || s[3].equals("medias"))) {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject a : store.all("activity")) {
                boolean video = !Json.values(a, "media.video").isEmpty();
                boolean photo = !video && !Json.values(a, "media.photo").isEmpty();
                if (s[2].equals(Json.str(a, "owner")) && (s[3].equals("photos") ? photo : s[3].equals("videos") ? video : photo || video)) {
                    found.add(a);
                }
            }
            call.send(200, Query.list(found, call.query, store));
            return true;
        }
        if (!(s[3].equals("followers") || s[3].equals("following"))) {
            return false;
        }
        JsonObject profile = store.get(s[2]);
        if (profile == null) {
            throw new Call.ApiError(404, 4004, "Not found: " + s[2]);
        }
        if (call.method.equals("GET")) {
            List<JsonObject> found = new ArrayList<>();
            for (String id : ids(profile, s[3].equals("followers") ? "followers" : "follows")) {
                if (store.get(id) != null) {
                    found.add(store.get(id).deepCopy());
                }
            }
            call.send(200, Query.list(found, call.query, store));
            return true;
        }
        String me = call.requireMember().profileId();
        if (!s[3].equals("followers") || me.equals(s[2])) {
            throw new Call.ApiError(400, 400, "Only another member's followers take a follow");
        }
        boolean follow = call.method.equals("POST") || call.method.equals("PUT");
        link(s[2], "followers", me, follow);
        link(me, "follows", s[2], follow);
        for (JsonObject a : store.all("activity")) {
            if ("follow".equals(Json.str(a, "activity_type")) && s[2].equals(Json.str(a, "target"))
                    && me.equals(Json.str(a, "owner"))) {
                store.delete(Json.str(a, "_id"));
            }
        }
        if (!follow) {
            call.send(200, new JsonObject());
            return true;
        }
        JsonObject activity = new JsonObject();
        activity.addProperty("activity_type", "follow");
        activity.addProperty("target", s[2]);
        call.send(201, store.create("activity", activity, me));
        return true;
    }

    /** The categories of the type asked that hold a published news of the sections asked. */
    private void homeCategories(Call call) throws IOException {
        Map<String, String> q = new HashMap<>(call.query);
        String sections = q.remove("sections");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject category : store.all("category")) {
            for (JsonObject news : store.all(Store.collection("news"))) {
                if (Json.str(category, "_id").equals(Json.str(news, "category"))
                        && "true".equals(String.valueOf(Json.str(news, "is_published")))
                        && (sections == null || Json.values(news, "sections").toString().contains("\"" + sections + "\""))) {
                    found.add(category);
                    break;
                }
            }
        }
        call.send(200, Query.list(found, q, store));
    }

    /** Adds the id to, or removes it from, the profile's id list, and keeps its count. */
    private void link(String profile, String list, String id, boolean add) {
        List<String> ids = ids(store.get(profile), list);
        ids.remove(id);
        if (add) {
            ids.add(id);
        }
        JsonArray array = new JsonArray();
        ids.forEach(array::add);
        JsonObject change = new JsonObject();
        change.add(list, array);
        change.add("cnt_" + list, new JsonPrimitive(ids.size()));
        store.update(profile, change);
    }

    private static List<String> ids(JsonObject profile, String list) {
        List<String> ids = new ArrayList<>();
        if (profile != null && profile.has(list) && profile.get(list).isJsonArray()) {
            profile.getAsJsonArray(list).forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }
}
