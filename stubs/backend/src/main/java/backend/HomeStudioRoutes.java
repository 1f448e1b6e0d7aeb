// Part of the backend stand-in (stubs/backend/): the member's home studio. A change of the profile
// (PATCH or PUT api/profile/{id}, a list of patch operations) that replaces or removes
// settings/studio, the studio the member picked, moves the profile's poi with it, as the app reads
// the studio back as the profile's poi. It adds that operation to the change and hands the call on.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

final class HomeStudioRoutes implements Routes {

    @Override
    public boolean handle(Call call) throws IOException {
        if (!(call.is("PATCH", 3) || call.is("PUT", 3)) || !"profile".equals(call.segment(1)) || !call.body().isJsonArray()) {
            return false;
        }
        JsonArray change = call.body().getAsJsonArray();
        for (JsonElement op : change.deepCopy()) {
            JsonObject o = op.getAsJsonObject();
            if ("/settings/studio".equals(Json.str(o, "path"))) {
                JsonObject poi = new JsonObject();
                poi.addProperty("op", Json.str(o, "op"));
                poi.addProperty("path", "/poi");
                JsonElement studio = o.get("value");
                if (studio != null) {
                    poi.add("value", studio.isJsonObject() ? studio.getAsJsonObject().get("_id") : studio);
                }
                change.add(poi);
            }
        }
        return false;
    }
}
