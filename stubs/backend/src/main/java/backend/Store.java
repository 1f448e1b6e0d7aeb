// Part of the backend stand-in (stubs/backend/): the generic document store in memory that the
// replaced backend keeps behind its REST API. Documents are JSON objects in named collections,
// each with an id "<prefix>::<uuid>" under both "_id" and "id" (the app's models read either).
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Reader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.UUID;

public final class Store {
    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    /** Id prefixes the app reads; other collections take their name's first three letters. */
    private static final Map<String, String> PREFIXES = Map.of(
            "project", "prj", "profile", "prf", "poi", "poi", "category", "cat", "event", "evt", "user", "usr",
            "membershiprequest", "mrq");

    /** Collections whose documents carry their model's name in "type", as a detached target is read. */
    private static final Set<String> ITEM_TYPES = Set.of("activity", "album", "media", "livestream", "conversation",
            "poi", "profile", "course", "event");

    private final Map<String, Map<String, JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, String> collectionOfId = new LinkedHashMap<>();

    /**
     * One name per collection: plural and singular path names ("profiles", "profile";
     * "categories", "category") reach the same documents.
     */
    public static String collection(String name) {
        if (name.endsWith("ies")) {
            return name.substring(0, name.length() - 3) + "y";
        }
        if (name.endsWith("s") && !name.endsWith("ss") && name.length() > 3) {
            return name.substring(0, name.length() - 1);
        }
        return name;
    }

    public static boolean isId(String s) {
        return s != null && s.contains("::");
    }

    /** Dates as the app's DateUtil reads and writes them. */
    public static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }

    /** Adds the documents of a data file: {"collection": [documents], ...}. */
    public synchronized void load(Reader reader) {
        JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            for (JsonElement doc : e.getValue().getAsJsonArray()) {
                put(collection(e.getKey()), doc.getAsJsonObject());
            }
        }
    }

    private void put(String collection, JsonObject doc) {
        String id = doc.has("_id") ? doc.get("_id").getAsString()
                : doc.has("id") ? doc.get("id").getAsString() : newId(collection);
        doc.addProperty("_id", id);
        doc.addProperty("id", id);
        if (!doc.has("type") && ITEM_TYPES.contains(collection)) {
            doc.addProperty("type", collection);
        }
        if (!doc.has("created")) {
            doc.addProperty("created", now());
        }
        if (!doc.has("updated")) {
            doc.add("updated", doc.get("created"));
        }
        collections.computeIfAbsent(collection, k -> new LinkedHashMap<>()).put(id, doc);
        collectionOfId.put(id, collection);
    }

    private static String newId(String collection) {
        String prefix = PREFIXES.getOrDefault(collection, collection.length() > 3 ? collection.substring(0, 3) : collection);
        return prefix + "::" + UUID.randomUUID();
    }

    public synchronized JsonObject get(String id) {
        String collection = collectionOfId.get(id);
        return collection == null ? null : collections.get(collection).get(id);
    }

    public synchronized String collectionOf(String id) {
        return collectionOfId.get(id);
    }

    /** A copy of every document of the collection, in the order they came in. */
    public synchronized List<JsonObject> all(String collection) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject doc : collections.getOrDefault(collection, Map.of()).values()) {
            list.add(doc.deepCopy());
        }
        return list;
    }

    /** Stores a new document with a fresh id; the member who creates it is its owner. */
    public synchronized JsonObject create(String collection, JsonObject doc, String owner) {
        doc.remove("_id");
        doc.remove("id");
        doc.remove("created");
        doc.remove("updated");
        if (owner != null && !doc.has("owner")) {
            doc.addProperty("owner", owner);
        }
        if (collection.equals("activity") && !doc.has("notification_read")) {
            doc.add("notification_read", new JsonArray()); // a new notification is read by no one yet
        }
        if ((collection.equals("new") || collection.equals("event")) && !doc.has("media")) {
            doc.add("media", new JsonObject()); // every article and challenge has its media (NewsSimple and MibenixJob read them)
        }
        put(collection, doc);
        return doc.deepCopy();
    }

    /**
     * Changes a document: a JSON object is merged into it (nested objects merged, dotted keys as
     * paths); a JSON array is a list of patch operations {op: add|replace|remove, path: "/a/b"}.
     */
    public synchronized JsonObject update(String id, JsonElement change) {
        JsonObject doc = get(id);
        if (doc == null) {
            return null;
        }
        apply(doc, change);
        doc.addProperty("updated", now());
        return doc.deepCopy();
    }

    static void apply(JsonObject doc, JsonElement change) {
        if (change.isJsonArray()) {
            for (JsonElement op : change.getAsJsonArray()) {
                JsonObject o = op.getAsJsonObject();
                String path = o.get("path").getAsString().replaceFirst("^/", "").replace('/', '.');
                String kind = o.get("op").getAsString();
                if ("remove".equals(kind)) {
                    Json.remove(doc, path);
                } else {
                    Json.set(doc, path, o.get("value"), "add".equals(kind));
                }
            }
        } else if (change.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : change.getAsJsonObject().entrySet()) {
                if (!e.getKey().equals("_id") && !e.getKey().equals("id")) {
                    Json.merge(doc, e.getKey(), e.getValue());
                }
            }
        }
    }

    public synchronized JsonObject delete(String id) {
        String collection = collectionOfId.remove(id);
        return collection == null ? null : collections.get(collection).remove(id);
    }

    /** Every document that the member owns, by collection. */
    public synchronized Map<String, JsonArray> ownedBy(String owner) {
        Map<String, JsonArray> out = new LinkedHashMap<>();
        collections.forEach((name, docs) -> docs.values().stream()
                .filter(d -> owner.equals(Json.str(d, "owner")))
                .forEach(d -> out.computeIfAbsent(name, k -> new JsonArray()).add(d.deepCopy())));
        return out;
    }
}
