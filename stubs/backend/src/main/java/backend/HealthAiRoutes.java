// Part of the backend stand-in (stubs/backend/): the replaced backend's health import and AI coaching
// endpoints that do more than store and read: a workout imported from Health Connect, posted on the
// member's profile, is kept as a workout activity of the member (the activity lists read it back, the
// import's changes and deletes reach it by its id).
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

final class HealthAiRoutes implements Routes {
    private final Store store;

    HealthAiRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("POST", 3) && Store.isId(call.segment(1)) && "workout".equals(call.segment(2))) {
            JsonObject workout = call.bodyObject();
            workout.addProperty("activity_type", "workout");
            workout.addProperty("target", call.segment(1));
            call.send(201, store.create("activity", workout, call.requireMember().profileId()));
        } else {
            return false;
        }
        return true;
    }
}
