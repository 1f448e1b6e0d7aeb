// Part of the backend stand-in (stubs/backend/): the profile sync with the studio software
// (Magicline), which holds a member's contact and master data when the member's studio's project
// runs on it (settings.enableMagicline). A member's change of that data there (patch operations of
// the profile on the names, birth date, gender, country or address) is not applied: it is kept as a
// change to approve (collection "profilechange": profile, status "new", the operations), and the rest
// of the change is handed on, so the app reads the profile back unchanged. The studio approves a
// change by setting its status to "approved"; the member's sync (api/magicline/updates) brings the
// approved changes into the profile and marks them "done".
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Iterator;
import java.util.Set;

final class SyncRoutes implements Routes {
    private static final String CHANGES = "profilechange";
    /** The profile's paths whose data the studio software holds. */
    private static final Set<String> STUDIO_DATA = Set.of("/first_name", "/last_name", "/birthdate", "/gender",
            "/country", "/address", "/salutation");

    private final Store store;

    SyncRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", 3) && call.path.equals("api/magicline/updates")) {
            String me = call.requireMember().profileId();
            for (JsonObject change : store.all(CHANGES)) {
                if (me.equals(Json.str(change, "profile")) && "approved".equals(Json.str(change, "status"))) {
                    store.update(me, change.get("operations"));
                    JsonObject done = new JsonObject();
                    done.addProperty("status", "done");
                    store.update(Json.str(change, "_id"), done);
                }
            }
            call.send(200, new JsonObject());
            return true;
        }
        if (!call.is("PATCH", 3) || !"profile".equals(call.segment(1)) || !call.body().isJsonArray()
                || !runsStudioSoftware(store.get(call.segment(2)))) {
            return false;
        }
        JsonArray held = new JsonArray();
        for (Iterator<JsonElement> ops = call.body().getAsJsonArray().iterator(); ops.hasNext(); ) {
            JsonElement op = ops.next();
            if (STUDIO_DATA.contains(Json.str(op.getAsJsonObject(), "path"))) {
                held.add(op);
                ops.remove();
            }
        }
        if (!held.isEmpty()) {
            JsonObject change = new JsonObject();
            change.addProperty("profile", call.segment(2));
            change.addProperty("status", "new");
            change.add("operations", held);
            store.create(CHANGES, change, call.requireMember().profileId());
        }
        return false;
    }

    /** Whether the project of the profile's studio (its sub-project, or a sub-project of that) runs on Magicline. */
    private boolean runsStudioSoftware(JsonObject profile) {
        JsonObject studio = profile == null ? null : store.get(Json.str(profile, "poi"));
        for (String level : new String[] {"sub_project", "sub_sub_project"}) {
            JsonObject project = studio == null ? null : store.get(Json.str(studio, level));
            if (project != null && Json.values(project, "settings.enableMagicline").contains(new JsonPrimitive(true))) {
                return true;
            }
        }
        return false;
    }
}
