// Part of the backend stand-in (stubs/backend/): a member's own data beside the profile.
// The export of a member's data: POST api/profile/data-export stores a request with status "open";
// the next read of the member's requests finds it "done", with a zip of the member's stored data
// (user, profile and every document the member owns, one JSON file per collection) that
// GET api/profile/data-export/{requestId} hands over.
// The private information (bank accounts, passport number): the member's own document of the
// collection profile-info (api/profile-info), read as one object through
// api/profiles/{profileId}/private-info (null while the member has none).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class ProfileRoutes implements Routes {
    private static final String COLLECTION = "data-export";

    private final Store store;
    private final Map<String, byte[]> zips = new ConcurrentHashMap<>();

    ProfileRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", 4) && "private-info".equals(call.segment(3)) && "profile".equals(Store.collection(call.segment(1)))) {
            privateInfo(call);
            return true;
        }
        if (!call.path.startsWith("api/profile/data-export")) {
            return false;
        }
        String me = call.requireMember().profileId();
        if (call.is("POST", 3)) {
            JsonObject request = new JsonObject();
            request.addProperty("status", "open");
            call.send(201, store.create(COLLECTION, request, me));
        } else if (call.is("GET", 3)) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject request : store.all(COLLECTION)) {
                if (me.equals(Json.str(request, "owner"))) {
                    mine.add("open".equals(Json.str(request, "status")) ? finish(call.member, request) : request);
                }
            }
            call.send(200, Query.list(mine, call.query, store));
        } else if (call.is("GET", 4)) {
            byte[] zip = zips.get(call.segment(3));
            JsonObject request = store.get(call.segment(3));
            if (zip == null || request == null || !me.equals(Json.str(request, "owner"))) {
                throw new Call.ApiError(404, 4004, "No finished export " + call.segment(3));
            }
            call.sendBytes(200, "application/zip", zip);
        } else {
            return false;
        }
        return true;
    }

    private void privateInfo(Call call) throws IOException {
        if (!call.segment(2).equals(call.requireMember().profileId())) {
            throw new Call.ApiError(403, 403, "Only the member may read the member's private information");
        }
        for (JsonObject info : store.all("profile-info")) {
            if (call.member.profileId().equals(Json.str(info, "owner"))) {
                call.send(200, Query.view(info, call.query, store));
                return;
            }
        }
        call.send(200, JsonNull.INSTANCE);
    }

    /** Makes the zip of the member's data and marks the request done. */
    private JsonObject finish(Call.Session member, JsonObject request) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            add(zip, "user.json", store.get(member.userId()));
            add(zip, "profile.json", store.get(member.profileId()));
            for (Map.Entry<String, JsonArray> e : store.ownedBy(member.profileId()).entrySet()) {
                if (!e.getKey().equals(COLLECTION) && !e.getKey().equals("user")) {
                    add(zip, e.getKey() + ".json", e.getValue());
                }
            }
        }
        String id = Json.str(request, "_id");
        zips.put(id, bytes.toByteArray());
        JsonObject done = new JsonObject();
        done.addProperty("status", "done");
        return store.update(id, done);
    }

    private static void add(ZipOutputStream zip, String name, com.google.gson.JsonElement json) throws IOException {
        zip.putNextEntry(new ZipEntry(name));
        zip.write(Store.GSON.toJson(json).getBytes(StandardCharsets.UTF_8));
        zip.closeEntry();
    }
}
