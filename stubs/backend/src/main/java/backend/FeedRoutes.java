// Part of the backend stand-in (stubs/backend/): the replaced backend's feed endpoints beyond storing and
// reading. Training partners (Train2gether): a request is an activity of type train2gether from its owner to
// the profile it targets, with both profiles as its relations; the requested member accepts or declines it,
// and each member lists the requests they take part in and finds the other members who seek a partner. Media: the media service (CDN) the app uploads
// photos and videos to, v1_1/{cloud}/{type}/upload, keeps each upload and serves it under the address it
// answers, with the picture's size.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class FeedRoutes implements Routes {
    private final Store store;
    /** The uploaded files by their address path. */
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();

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
        } else if (call.path.equals("api/profiles/seeking-partner") && call.method.equals("GET")) {
            seekingPartner(call);
        } else if (call.is("POST", 4) && "v1_1".equals(call.segment(0)) && "upload".equals(call.segment(3))) {
            upload(call);
        } else if (call.method.equals("GET") && uploads.containsKey(call.path)) {
            call.sendBytes(200, "application/octet-stream", uploads.get(call.path));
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

    /** GET api/profiles/seeking-partner: the other members whose settings seek a training partner, filtered and paged as a list. */
    private void seekingPartner(Call call) throws IOException {
        String me = call.requireMember().profileId();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : store.all("profile")) {
            if (!me.equals(Json.str(p, "_id")) && Query.matches(p, Map.of("settings.workout.seekForTrainingPartner", "$true"))) {
                found.add(p);
            }
        }
        call.send(200, Query.list(found, call.query, store));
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

    // ---- media ---------------------------------------------------------------------------------

    /** POST v1_1/{cloud}/{type}/upload (multipart, the file in part "file"): keeps the file and answers where it stands. */
    private void upload(Call call) throws IOException {
        byte[] file = part(call.exchange.getRequestBody().readAllBytes(), call.header("Content-Type"), "file");
        if (file == null || file.length == 0) {
            throw new Call.ApiError(400, 400, "Missing required parameter - file", "file");
        }
        String type = call.segment(2);
        String id = UUID.randomUUID().toString().replace("-", "");
        String path = call.segment(1) + "/" + type + "/upload/" + id;
        uploads.put(path, file);
        JsonObject answer = new JsonObject();
        answer.addProperty("public_id", id);
        answer.addProperty("resource_type", type);
        answer.addProperty("bytes", file.length);
        answer.addProperty("secure_url", "http://" + call.header("Host") + "/" + path);
        java.awt.image.BufferedImage picture = type.equals("image")
                ? javax.imageio.ImageIO.read(new ByteArrayInputStream(file)) : null;
        answer.addProperty("width", picture == null ? 0 : picture.getWidth());
        answer.addProperty("height", picture == null ? 0 : picture.getHeight());
        call.send(200, answer);
    }

    /** The content of the named part of a multipart/form-data body, or null. */
    private static byte[] part(byte[] body, String contentType, String name) {
        int b = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (b < 0) {
            return null;
        }
        byte[] boundary = ("--" + contentType.substring(b + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String marker = new String(boundary, StandardCharsets.ISO_8859_1);
        for (int at = text.indexOf(marker); at >= 0; at = text.indexOf(marker, at + 1)) {
            int headersEnd = text.indexOf("\r\n\r\n", at);
            int next = text.indexOf(marker, at + 1);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            if (text.substring(at, headersEnd).contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next - 2);
            }
        }
        return null;
    }
}
