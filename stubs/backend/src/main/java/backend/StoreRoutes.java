// Part of the backend stand-in (stubs/backend/): the replaced backend's generic REST forms over the
// document store: api/<type> (list, create), api/<type>/<id> and api/<id> (read, change, delete),
// api/<type>/<id>/<reference>[/<refId>] and api/<id>/<reference>[/<refId>] (the documents that
// point at the parent, or the ids in its <reference> field: list, add, remove; delete-many removes
// them all). A type may have two
// parts (api/shop/customers is the collection "shopcustomer").
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class StoreRoutes implements Routes {
    /** Collections whose lists show a member only the documents the member owns. */
    private static final Set<String> OWN = Set.of("device", "profile-info");
    /** Collections of one document, read as that document (the app's global settings). */
    private static final Set<String> SINGLE = Set.of("global-app-setting");

    private final Store store;

    StoreRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.segments.length < 2 || !"api".equals(call.segment(0))) {
            return false;
        }
        String first = call.segment(1);
        if (Store.isId(first)) {
            if (call.segments.length == 2) {
                return document(call, first);
            }
            return reference(call, first, call.segment(2), call.segment(3));
        }
        String collection = Store.collection(first);
        int next = 2;
        String second = call.segment(2);
        if (second != null && !Store.isId(second) && !"own".equals(second)) {
            // a collection under a two-part name: api/shop/customers, api/sns/platforms
            collection = Store.collection(first + second);
            next = 3;
        }
        if (call.segments.length == next) {
            return collection(call, collection);
        }
        String id = call.segment(next);
        if (call.segments.length == next + 1 && "own".equals(id) && call.method.equals("GET")) {
            List<JsonObject> own = new ArrayList<>();
            for (JsonObject doc : store.all(collection)) {
                if (call.requireMember().profileId().equals(Json.str(doc, "owner"))) {
                    own.add(doc);
                }
            }
            call.send(200, Query.list(own, call.query, store));
            return true;
        }
        if (!collection.equals(store.collectionOf(id))) {
            return false;
        }
        return call.segments.length == next + 1 ? document(call, id) : reference(call, id, call.segment(next + 1), call.segment(next + 2));
    }

    private boolean collection(Call call, String collection) throws IOException {
        if (call.method.equals("GET")) {
            List<JsonObject> docs = store.all(collection);
            if (OWN.contains(collection)) {
                String me = call.requireMember().profileId();
                docs.removeIf(doc -> !me.equals(Json.str(doc, "owner")));
            }
            if (SINGLE.contains(collection)) {
                call.send(200, docs.isEmpty() ? new JsonObject() : Query.view(docs.get(0), call.query, store));
                return true;
            }
            call.send(200, Query.list(docs, call.query, store));
            return true;
        }
        if (call.method.equals("POST")) {
            JsonObject created = store.create(collection, call.bodyObject(), call.requireMember().profileId());
            call.send(201, created);
            return true;
        }
        return false;
    }

    private boolean document(Call call, String id) throws IOException {
        JsonObject doc;
        switch (call.method) {
            case "GET":
                doc = store.get(id);
                break;
            case "PATCH":
            case "PUT":
                call.requireMember();
                doc = store.update(id, call.body());
                break;
            case "DELETE":
                call.requireMember();
                doc = store.delete(id);
                break;
            default:
                return false;
        }
        if (doc == null) {
            throw new Call.ApiError(404, 4004, "Not found: " + id);
        }
        call.send(200, Query.view(doc, call.query, store));
        return true;
    }

    private boolean reference(Call call, String parentId, String reference, String refId) throws IOException {
        JsonObject parent = store.get(parentId);
        if (parent == null) {
            throw new Call.ApiError(404, 4004, "Not found: " + parentId);
        }
        String collection = Store.collection(reference);
        switch (call.method) {
            case "GET":
                if (refId != null) {
                    return document(call, refId);
                }
                call.send(200, Query.list(pointingAt(parent, reference, collection), call.query, store));
                return true;
            case "POST":
            case "PUT":
                if (refId == null) {
                    JsonObject doc = call.bodyObject();
                    if (!doc.has("target")) {
                        doc.addProperty("target", parentId);
                    }
                    call.send(201, store.create(collection, doc, call.requireMember().profileId()));
                    return true;
                }
                JsonArray ids = parent.has(reference) && parent.get(reference).isJsonArray()
                        ? parent.getAsJsonArray(reference) : new JsonArray();
                if (!ids.contains(new JsonPrimitive(refId))) {
                    ids.add(refId);
                }
                JsonObject change = new JsonObject();
                change.add(reference, ids);
                call.send(200, store.update(parentId, change));
                return true;
            case "DELETE":
                if (refId == null) {
                    return false;
                }
                JsonObject linked = store.get(refId);
                if ("delete-many".equals(refId)) {
                    pointingAt(parent, reference, collection).forEach(doc -> store.delete(Json.str(doc, "_id")));
                } else if (linked != null && pointsAt(linked, parentId)) {
                    store.delete(refId);
                } else if (parent.has(reference) && parent.get(reference).isJsonArray()
                        && parent.getAsJsonArray(reference).contains(new JsonPrimitive(refId))) {
                    JsonArray kept = parent.getAsJsonArray(reference).deepCopy();
                    kept.remove(new JsonPrimitive(refId));
                    JsonObject without = new JsonObject();
                    without.add(reference, kept);
                    store.update(parentId, without);
                } else {
                    throw new Call.ApiError(404, 4004, "Not found: " + refId);
                }
                call.send(200, new JsonObject());
                return true;
            default:
                return false;
        }
    }

    /** The documents of the collection that point at the parent, then those its field lists. */
    private List<JsonObject> pointingAt(JsonObject parent, String reference, String collection) {
        String parentId = Json.str(parent, "_id");
        List<JsonObject> docs = new ArrayList<>();
        for (JsonObject doc : store.all(collection)) {
            if (pointsAt(doc, parentId)) {
                docs.add(doc);
            }
        }
        JsonElement listed = parent.get(reference);
        if (listed != null && listed.isJsonArray()) {
            for (JsonElement id : listed.getAsJsonArray()) {
                JsonObject doc = id.isJsonPrimitive() ? store.get(id.getAsString()) : null;
                if (doc != null) {
                    docs.add(doc.deepCopy());
                }
            }
        }
        return docs;
    }

    private static boolean pointsAt(JsonObject doc, String id) {
        JsonPrimitive wanted = new JsonPrimitive(id);
        for (Map.Entry<String, JsonElement> e : doc.entrySet()) {
            if (e.getKey().equals("_id") || e.getKey().equals("id")) {
                continue;
            }
            JsonElement v = e.getValue();
            if (wanted.equals(v) || v.isJsonArray() && v.getAsJsonArray().contains(wanted)) {
                return true;
            }
        }
        return false;
    }
}
