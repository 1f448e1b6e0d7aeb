// Part of the backend stand-in (stubs/backend/): the replaced backend's livestream endpoints that do
// more than store and read: a member joins or leaves a livestream, listed in its "members" with the
// heart rate the member last shared there.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class LivestreamRoutes implements Routes {
    private final Store store;

    LivestreamRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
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
