// Part of the backend stand-in (stubs/backend/): the query parameters of the replaced backend's
// list and document reads: filters (field=value, comma lists, -value, $true, -$true, $null,
// -$null, $gt: $gte: $lt: $lte: against numbers or dates), text search (q or search in the searchTerms fields, else title and name), sort (-field descending),
// page and limit (0 = all; a page without a limit holds 20), count, include and detach (a referenced id becomes its document, in
// place or under "references") and select (dotted field lists).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

final class Query {
    /** Parameters that shape the answer or carry context; every other parameter filters. */
    private static final Set<String> NOT_FILTERS = Set.of("select", "detach", "sort", "limit", "page", "count",
            "project", "appProject", "sub_project", "sub_sub_project", "q", "search", "searchTerms", "full",
            "dailyGroup", "with", "flat", "regexFind", "notifications", "allNotifications", "targetModel",
            "shortLifeTokens", "skipAgeCheck", "limitRP", "aggregate", "depth", "types", "teenant", "languages",
            "loc", "dist", "related", "orCountry", "orCity", "filterProject", "hideCategoryStatus",
            "get_professional_memberships", "images_limit", "autosuggest");

    private Query() {
    }

    private static boolean isFilter(String key) {
        return !NOT_FILTERS.contains(key) && !key.startsWith("include") && !key.startsWith("exclude")
                && !key.startsWith("only");
    }

    /** The answer to a list read: the matching documents, or their count when count is asked. */
    static JsonElement list(List<JsonObject> docs, Map<String, String> q, Store store) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : docs) {
            if (matches(doc, q)) {
                found.add(doc);
            }
        }
        String count = q.get("count");
        if (count != null && !count.equals("0") && !count.equals("false")) {
            return new JsonPrimitive(found.size());
        }
        if (q.containsKey("sort")) {
            found.sort(comparator(q.get("sort")));
        }
        // a page asked without a limit holds 20, the page size of the app's jobs that send none
        int limit = q.containsKey("page") && !q.containsKey("limit") ? 20 : intParam(q, "limit");
        int page = Math.max(1, intParam(q, "page"));
        if (limit > 0) {
            int from = Math.min(found.size(), (page - 1) * limit);
            found = found.subList(from, Math.min(found.size(), from + limit));
        }
        JsonArray out = new JsonArray();
        for (JsonObject doc : found) {
            out.add(view(doc, q, store));
        }
        return out;
    }

    private static int intParam(Map<String, String> q, String key) {
        try {
            return Integer.parseInt(q.getOrDefault(key, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean matches(JsonObject doc, Map<String, String> q) {
        for (Map.Entry<String, String> e : q.entrySet()) {
            if (isFilter(e.getKey()) && !matches(doc, e.getKey(), e.getValue())) {
                return false;
            }
        }
        String text = q.containsKey("search") ? q.get("search") : q.get("q");
        if (text == null || text.isEmpty()) {
            return true;
        }
        Pattern p;
        try {
            p = Pattern.compile(text, Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        } catch (PatternSyntaxException e) {
            p = Pattern.compile(Pattern.quote(text), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
        }
        for (String field : q.getOrDefault("searchTerms", "title,name").split(",")) {
            for (JsonElement v : Json.values(doc, field)) {
                if (v.isJsonPrimitive() && p.matcher(v.getAsString()).find()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean matches(JsonObject doc, String field, String spec) {
        boolean negate = spec.startsWith("-");
        String want = negate ? spec.substring(1) : spec;
        List<JsonElement> values = Json.values(doc, field);
        boolean match;
        if (want.equals("$null")) {
            match = values.stream().allMatch(JsonElement::isJsonNull);
        } else if (want.matches("\\$(gt|gte|lt|lte):.*")) {
            String op = want.substring(1, want.indexOf(':'));
            String bound = want.substring(want.indexOf(':') + 1);
            JsonPrimitive limit = bound.matches("-?[0-9.]+") ? new JsonPrimitive(Double.parseDouble(bound)) : new JsonPrimitive(bound);
            match = values.stream().anyMatch(v -> {
                int c = v.isJsonPrimitive() ? compare(v, limit) : 0;
                return v.isJsonPrimitive() && (op.equals("gt") ? c > 0 : op.equals("gte") ? c >= 0 : op.equals("lt") ? c < 0 : c <= 0);
            });
        } else {
            List<String> options = Arrays.asList((want.startsWith("$") ? want.substring(1) : want).split(","));
            match = options.contains("null") && values.stream().allMatch(JsonElement::isJsonNull)
                    || values.stream().anyMatch(v -> v.isJsonPrimitive() && (options.contains(v.getAsString())
                    || v.getAsJsonPrimitive().isBoolean() && options.contains(v.getAsBoolean() ? "1" : "0")));
        }
        return negate != match;
    }

    private static boolean isNumber(JsonElement v) {
        return v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber();
    }

    private static Comparator<JsonObject> comparator(String sort) {
        Comparator<JsonObject> c = (a, b) -> 0;
        for (String key : sort.split(",")) {
            boolean descending = key.startsWith("-");
            String field = descending ? key.substring(1) : key;
            Comparator<JsonObject> byField = (a, b) -> compare(first(a, field), first(b, field));
            c = c.thenComparing(descending ? byField.reversed() : byField);
        }
        return c;
    }

    private static JsonElement first(JsonObject doc, String field) {
        return Json.values(doc, field).stream().filter(JsonElement::isJsonPrimitive).findFirst().orElse(null);
    }

    private static int compare(JsonElement a, JsonElement b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : 1) : -1;
        }
        if (isNumber(a) && isNumber(b)) {
            return Double.compare(a.getAsDouble(), b.getAsDouble());
        }
        return a.getAsString().compareToIgnoreCase(b.getAsString());
    }

    /**
     * One document as the query asks for it. Each included path's ids become their documents: in
     * place, or with detach (true, or a list of paths) in a "references" object under the path's
     * name with "_" for "." (target.course -> references.target_course), the ids staying in place;
     * a path to an object of id lists (relations) brings that object with each list's ids as documents;
     * a detached include always brings "references", empty when nothing was found.
     * Then the fields are selected, in the document and in its references.
     */
    static JsonObject view(JsonObject doc, Map<String, String> q, Store store) {
        JsonObject out = doc.deepCopy();
        JsonObject references = null;
        String include = q.get("include");
        if (include != null && !include.isEmpty()) {
            List<String> paths = new ArrayList<>(Arrays.asList(include.split(",")));
            paths.sort(Comparator.comparingInt(String::length));
            JsonObject resolved = doc.deepCopy();
            for (String path : paths) {
                include(resolved, path.split("\\."), 0, store);
            }
            String detach = q.getOrDefault("detach", "false");
            List<String> detached = Arrays.asList(detach.split(","));
            for (String path : paths) {
                if (!detach.equals("true") && !detach.equals("1") && !detached.contains(path)) {
                    include(out, path.split("\\."), 0, store);
                    continue;
                }
                references = references == null ? new JsonObject() : references;
                JsonArray docs = new JsonArray();
                for (JsonElement e : Json.values(resolved, path)) {
                    JsonObject target = e.isJsonObject() ? store.get(Json.str(e.getAsJsonObject(), "_id")) : null;
                    if (target != null) {
                        docs.add(target.deepCopy());
                    } else if (e.isJsonObject() && !e.getAsJsonObject().has("_id")) {
                        docs.add(e);
                    }
                }
                if (docs.size() > 0) {
                    references.add(path.replace('.', '_'), Json.isList(resolved, path) ? docs : docs.get(0));
                }
            }
        }
        String select = q.get("select");
        if (select != null && !select.isEmpty()) {
            List<String> paths = Arrays.asList(select.split(","));
            out = select(out, paths);
            for (Map.Entry<String, JsonElement> e : references == null ? Map.<String, JsonElement>of().entrySet() : references.entrySet()) {
                List<String> inner = new ArrayList<>();
                for (String path : paths) {
                    if (path.contains(".") && path.replace('.', '_').startsWith(e.getKey() + "_")) {
                        inner.add(path.substring(e.getKey().length() + 1));
                    }
                }
                if (!inner.isEmpty()) {
                    e.setValue(selectIn(e.getValue(), inner));
                }
            }
        }
        if (references != null) {
            out.add("references", references);
        }
        return out;
    }

    private static void include(JsonElement node, String[] parts, int i, Store store) {
        if (node == null) {
            return;
        }
        if (node.isJsonArray()) {
            for (JsonElement e : node.getAsJsonArray()) {
                include(e, parts, i, store);
            }
            return;
        }
        if (!node.isJsonObject()) {
            return;
        }
        JsonObject o = node.getAsJsonObject();
        JsonElement value = o.get(parts[i]);
        if (i < parts.length - 1) {
            include(value, parts, i + 1, store);
        } else if (value != null && value.isJsonPrimitive()) {
            JsonObject target = store.get(value.getAsString());
            if (target != null) {
                o.add(parts[i], target.deepCopy());
            }
        } else if (value != null && value.isJsonArray()) {
            JsonArray resolved = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) {
                JsonObject target = e.isJsonPrimitive() ? store.get(e.getAsString()) : null;
                resolved.add(target != null ? target.deepCopy() : e);
            }
            o.add(parts[i], resolved);
        } else if (value != null && value.isJsonObject() && !value.getAsJsonObject().has("_id")) {
            for (String key : new ArrayList<>(value.getAsJsonObject().keySet())) {
                include(value, new String[]{key}, 0, store);
            }
        }
    }

    private static JsonObject select(JsonObject src, List<String> paths) {
        JsonObject out = new JsonObject();
        for (String id : new String[]{"_id", "id"}) {
            if (src.has(id)) {
                out.add(id, src.get(id));
            }
        }
        Map<String, List<String>> byField = new LinkedHashMap<>();
        for (String path : paths) {
            int dot = path.indexOf('.');
            List<String> rest = byField.computeIfAbsent(dot < 0 ? path : path.substring(0, dot), k -> new ArrayList<>());
            rest.add(dot < 0 ? null : path.substring(dot + 1));
        }
        byField.forEach((field, rest) -> {
            JsonElement value = src.get(field);
            if (value != null) {
                out.add(field, rest.contains(null) ? value : selectIn(value, rest));
            }
        });
        return out;
    }

    private static JsonElement selectIn(JsonElement value, List<String> paths) {
        if (value.isJsonObject()) {
            return select(value.getAsJsonObject(), paths);
        }
        if (value.isJsonArray()) {
            JsonArray out = new JsonArray();
            value.getAsJsonArray().forEach(e -> out.add(selectIn(e, paths)));
            return out;
        }
        return value;
    }
}
