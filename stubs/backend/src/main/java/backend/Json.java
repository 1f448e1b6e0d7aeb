// Part of the backend stand-in (stubs/backend/): reading and writing dotted paths ("settings.gender",
// "media.thumb.cloudinary_id") in the stored JSON documents.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Json {
    private Json() {
    }

    /** A string field, or null when it is missing or no plain value. */
    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    /** Every value at the path; arrays on the way are walked element by element. */
    static List<JsonElement> values(JsonElement node, String path) {
        List<JsonElement> out = new ArrayList<>();
        collect(node, path.split("\\."), 0, out);
        return out;
    }

    private static void collect(JsonElement node, String[] parts, int i, List<JsonElement> out) {
        if (node == null || node.isJsonNull()) {
            return;
        }
        if (node.isJsonArray()) {
            for (JsonElement e : node.getAsJsonArray()) {
                collect(e, parts, i, out);
            }
        } else if (i == parts.length) {
            out.add(node);
        } else if (node.isJsonObject()) {
            collect(node.getAsJsonObject().get(parts[i]), parts, i + 1, out);
        }
    }

    /** Whether the path meets an array on its way or at its end. */
    static boolean isList(JsonElement node, String path) {
        for (String part : path.split("\\.")) {
            if (node == null || node.isJsonArray()) {
                return node != null;
            }
            node = node.isJsonObject() ? node.getAsJsonObject().get(part) : null;
        }
        return node != null && node.isJsonArray();
    }

    /** Sets the value at the path, making the objects on the way; "add" inserts into an array. */
    static void set(JsonObject doc, String path, JsonElement value, boolean add) {
        String[] parts = path.split("\\.");
        JsonElement node = doc;
        for (int i = 0; i < parts.length - 1; i++) {
            JsonElement next = child(node, parts[i]);
            if (next == null || next.isJsonNull() || next.isJsonPrimitive()) {
                next = new JsonObject();
                put(node, parts[i], next, false);
            }
            node = next;
        }
        put(node, parts[parts.length - 1], value == null ? JsonNull.INSTANCE : value, add);
    }

    static void remove(JsonObject doc, String path) {
        int dot = path.lastIndexOf('.');
        JsonElement parent = dot < 0 ? doc : values(doc, path.substring(0, dot)).stream().findFirst().orElse(null);
        String key = path.substring(dot + 1);
        if (parent != null && parent.isJsonObject()) {
            parent.getAsJsonObject().remove(key);
        } else if (parent != null && parent.isJsonArray() && key.matches("\\d+") && Integer.parseInt(key) < parent.getAsJsonArray().size()) {
            parent.getAsJsonArray().remove(Integer.parseInt(key));
        }
    }

    /** Merges a value into the document: objects field by field, anything else replaces. */
    static void merge(JsonObject doc, String path, JsonElement value) {
        JsonElement old = values(doc, path).stream().findFirst().orElse(null);
        if (value.isJsonObject() && old != null && old.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                merge(old.getAsJsonObject(), e.getKey(), e.getValue());
            }
        } else {
            set(doc, path, value, false);
        }
    }

    private static JsonElement child(JsonElement node, String key) {
        if (node.isJsonObject()) {
            return node.getAsJsonObject().get(key);
        }
        JsonArray a = node.getAsJsonArray();
        return key.matches("\\d+") && Integer.parseInt(key) < a.size() ? a.get(Integer.parseInt(key)) : null;
    }

    private static void put(JsonElement node, String key, JsonElement value, boolean add) {
        if (node.isJsonObject()) {
            node.getAsJsonObject().add(key, value);
            return;
        }
        JsonArray a = node.getAsJsonArray();
        if (key.equals("-") || (key.matches("\\d+") && Integer.parseInt(key) >= a.size())) {
            a.add(value);
        } else if (key.matches("\\d+") && add) {
            List<JsonElement> tail = new ArrayList<>();
            while (a.size() > Integer.parseInt(key)) {
                tail.add(0, a.remove(a.size() - 1));
            }
            a.add(value);
            tail.forEach(a::add);
        } else if (key.matches("\\d+")) {
            a.set(Integer.parseInt(key), value);
        }
    }
}
