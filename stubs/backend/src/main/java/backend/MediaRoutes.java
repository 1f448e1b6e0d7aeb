// Part of the backend stand-in (stubs/backend/): the media library. GET api/media lists the media
// documents of the project asked for (the studio's fitness programs, tagged "Programs"); the
// generic store takes "project" as context, not as a filter.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

final class MediaRoutes implements Routes {
    private final Store store;

    MediaRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.is("GET", 2) || !"media".equals(call.segment(1)) || !call.query.containsKey("project")) {
            return false;
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject media : store.all("media")) {
            if (call.query.get("project").equals(Json.str(media, "project"))) {
                found.add(media);
            }
        }
        call.send(200, Query.list(found, call.query, store));
        return true;
    }
}
