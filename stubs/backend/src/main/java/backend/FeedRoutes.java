// Part of the backend stand-in (stubs/backend/): the replaced backend's feed endpoints beyond storing and
// reading. Training partners (Train2gether): a request is an activity of type train2gether from its owner to
// the profile it targets, with both profiles as its relations; the requested member accepts or declines it,
// and each member lists the requests they take part in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes implements Routes {
    private final Store store;

    FeedRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.path.equals("api/profile/train2gether") && call.method.equals("GET")) {
            trainTogetherList(call);
        } else if (call.is("POST", 4) && "profile".equals(call.segment(1)) && "train2gether".equals(call.segment(3))) {
            trainTogetherRequest(call);
        } else if (call.is("POST", 4) && "profile".equals(call.segment(1)) && "train2getherStatus".equals(call.segment(3))) {
            trainTogetherAnswer(call);
        } else {
            return false;
        }
        return true;
    }

    // ---- training partners ---------------------------------------------------------------------

    /** POST api/profile/{id}/train2gether: asks the profile to train together (one open request a pair). */
    private void trainTogetherRequest(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String partner = call.segment(2);
        if (store.get(partner) == null || partner.equals(me)) {
            throw new Call.ApiError(404, 404, "No such member: " + partner);
        }
        JsonObject open = between(me, partner);
        if (open == null || "decline".equals(Json.str(open, "status"))) {
            JsonObject request = new JsonObject();
            request.addProperty("activity_type", "train2gether");
            request.addProperty("target", partner);
            request.addProperty("status", "pending");
            JsonArray profiles = new JsonArray();
            profiles.add(me);
            profiles.add(partner);
            JsonObject relations = new JsonObject();
            relations.add("profiles", profiles);
            request.add("relations", relations);
            store.create("activity", request, me);
        }
        call.send(201, new JsonObject());
    }

    /** POST api/profile/{id}/train2getherStatus {status}: the requested member answers the profile's request. */
    private void trainTogetherAnswer(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String status = call.bodyString("status");
        JsonObject request = between(me, call.segment(2));
        if (request == null || !me.equals(Json.str(request, "target"))) {
            throw new Call.ApiError(404, 404, "No request of " + call.segment(2));
        }
        if (!"accept".equals(status) && !"decline".equals(status)) {
            throw new Call.ApiError(400, 400, "status is accept or decline", "status");
        }
        JsonObject change = new JsonObject();
        change.addProperty("status", status);
        store.update(Json.str(request, "_id"), change);
        call.send(200, new JsonObject());
    }

    /**
     * GET api/profile/train2gether: the requests the member takes part in, by status (a list) and
     * partner (target); owner, sent as the member's own id, names the member themself.
     */
    private void trainTogetherList(Call call) throws IOException {
        String me = call.requireMember().profileId();
        Map<String, String> q = new HashMap<>(call.query);
        String status = q.remove("status");
        String partner = q.remove("target");
        q.remove("owner");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.all("activity")) {
            if ("train2gether".equals(Json.str(a, "activity_type")) && takesPart(a, me)
                    && (partner == null || takesPart(a, partner))
                    && (status == null || Arrays.asList(status.split(",")).contains(Json.str(a, "status")))) {
                found.add(a);
            }
        }
        call.send(200, Query.list(found, q, store));
    }

    private JsonObject between(String one, String other) {
        JsonObject last = null;
        for (JsonObject a : store.all("activity")) {
            if ("train2gether".equals(Json.str(a, "activity_type")) && takesPart(a, one) && takesPart(a, other)) {
                last = a;
            }
        }
        return last;
    }

    private static boolean takesPart(JsonObject request, String profile) {
        return profile.equals(Json.str(request, "owner")) || profile.equals(Json.str(request, "target"));
    }
}
