// Part of the backend stand-in (stubs/backend/): the replaced backend's livestream endpoints that do
// more than store and read: a member joins or leaves a livestream, listed in its "members" with the
// heart rate the member last shared there; a list of livestreams that selects its parent course's
// title and texts carries them as the livestreams' own (a livestream is a date of its course); a
// duration filter "from,to" in minutes keeps the videos of that length, live streams having none;
// programs (is_parent) are listed only when the list asks for them.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LivestreamRoutes implements Routes {
    private final Store store;

    LivestreamRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", 2) && "livestream".equals(call.segment(1)) && !call.query.containsKey("count")) {
            Map<String, String> query = new LinkedHashMap<>(call.query);
            String[] duration = query.containsKey("duration") ? query.remove("duration").split(",") : null;
            JsonArray list = new JsonArray();
            for (JsonElement e : Query.list(store.all("livestream"), query, store).getAsJsonArray()) {
                if (!query.containsKey("is_parent") && Json.values(store.get(Json.str(e.getAsJsonObject(), "_id")), "is_parent").contains(new JsonPrimitive(true))) {
                    continue;
                }
                List<JsonElement> seconds = Json.values(e.getAsJsonObject(), "media.videos.duration");
                if (duration == null || seconds.isEmpty() || seconds.stream().anyMatch(s -> s.getAsDouble() / 60 >= Double.parseDouble(duration[0])
                        && (duration.length < 2 || s.getAsDouble() / 60 <= Double.parseDouble(duration[1])))) {
                    list.add(e);
                }
            }
            for (JsonElement e : list) {
                JsonObject live = e.getAsJsonObject();
                JsonElement parent = live.has("references") ? live.getAsJsonObject("references").get("parent") : live.get("parent");
                for (String text : List.of("title", "desc", "desc_short")) {
                    if (parent != null && parent.isJsonObject() && parent.getAsJsonObject().has(text) && !live.has(text)) {
                        live.add(text, parent.getAsJsonObject().get(text));
                    }
                }
            }
            call.send(200, list);
            return true;
        }
        if (!call.is("POST", 4) || !"livestream".equals(call.segment(1))) {
            return false;
        }
        JsonObject livestream = store.get(call.segment(2));
        if (livestream == null) {
            throw new Call.ApiError(404, 404, "No such livestream");
        }
        String me = call.requireMember().profileId();
        JsonArray members = new JsonArray();
        JsonObject mine = null;
        for (JsonElement m : livestream.has("members") ? livestream.getAsJsonArray("members") : new JsonArray()) {
            if (me.equals(Json.str(m.getAsJsonObject(), "profile"))) {
                mine = m.getAsJsonObject();
            } else {
                members.add(m);
            }
        }
        switch (call.segment(3)) {
            case "join" -> {
                if (mine == null) {
                    mine = new JsonObject();
                    mine.addProperty("profile", me);
                    mine.addProperty("hr", 0);
                }
                members.add(mine);
            }
            case "leave" -> { }
            case "hr" -> {
                if (mine == null) {
                    throw new Call.ApiError(403, 403, "Not in this livestream");
                }
                mine.add("hr", call.bodyObject().get("curr"));
                members.add(mine);
            }
            default -> {
                return false;
            }
        }
        JsonObject change = new JsonObject();
        change.add("members", members);
        store.update(call.segment(2), change);
        call.send(200, new JsonObject());
        return true;
    }
}
