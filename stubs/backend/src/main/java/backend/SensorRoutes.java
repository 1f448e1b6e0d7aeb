// Part of the backend stand-in (stubs/backend/): the replaced backend's sensor and connection endpoints that do
// more than store and read: disconnecting the member's Milon account (api/milon/disconnect), and the nights that
// Polar Flow, a service not rebuilt, hands over for a connected account (polar/sleep/{profile}, as its
// notification would), kept as the member's imported sleep that the Training tab reads.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

final class SensorRoutes implements Routes {
    private final Store store;

    SensorRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", 3) && call.path.equals("api/milon/disconnect")) {
            String me = call.requireMember().profileId();
            store.all("milonaccount").stream().filter(a -> me.equals(Json.str(a, "owner")))
                    .forEach(a -> store.delete(Json.str(a, "_id")));
            call.send(200, new JsonObject());
        } else if (call.is("POST", 3) && call.path.startsWith("polar/sleep/")) {
            sleep(call, call.segment(2));
        } else {
            return false;
        }
        return true;
    }

    /** A night of the member's Polar account: kept as an imported sleep activity while the account is connected. */
    private void sleep(Call call, String profile) throws IOException {
        JsonObject member = store.get(profile);
        if (member == null || !member.has("polar_connected") || !member.get("polar_connected").getAsBoolean()) {
            throw new Call.ApiError(404, 4004, "No connected Polar account: " + profile);
        }
        JsonObject night = call.bodyObject();
        JsonObject from = new JsonObject();
        from.addProperty("from", "polar");
        JsonObject sleep = new JsonObject();
        sleep.addProperty("activity_type", "sleep-data");
        sleep.addProperty("target", profile);
        sleep.addProperty("is_imported", true);
        sleep.add("workout_import", from);
        sleep.add("occurred_at", night.get("sleep_end_time"));
        sleep.add("sleep_data", night);
        call.send(201, store.create("activity", sleep, profile));
    }
}
