// Part of the backend stand-in (stubs/backend/): the reviews of a studio's details. GET
// api/poi/{id}/ratings lists the studio's ratings (the reviews tab), GET api/poi/{id}/rate the
// member's own (the rating screen fills its form with it); StudiosRoutes stores and counts them.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class StudioDetailsRoutes implements Routes {
    private final Store store;

    StudioDetailsRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.is("GET", 4) || !"poi".equals(call.segment(1))
                || !"ratings".equals(call.segment(3)) && !"rate".equals(call.segment(3))) {
            return false;
        }
        String me = "rate".equals(call.segment(3)) ? call.requireMember().profileId() : null;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject rating : store.all("rate")) {
            if (call.segment(2).equals(Json.str(rating, "target")) && (me == null || me.equals(Json.str(rating, "owner")))) {
                found.add(rating);
            }
        }
        call.send(200, Query.list(found, call.query, store));
        return true;
    }
}
