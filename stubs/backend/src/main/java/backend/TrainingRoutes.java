// Part of the backend stand-in (stubs/backend/): the replaced backend's training endpoints that do
// more than store and read: a one-time workout logged by the member (its exercises copied from the
// templates), the member's workouts with their completed exercises, the exercise list filtered by
// fields of the referenced category, the body data summary that each body measurement updates, the
// member's own body checks (one scanned from a body scale's code holds its readings in a fixed order),
// and the member's routine programs with their progress.
// Its exercises, categories and routines come from backend/training.json, shipped with the stand-in.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TrainingRoutes implements Routes {
    /** The readings a body scale's code lists, in their order, under the body check's names. */
    private static final String[] SCALE_READINGS = {"weight", "percentage_body_fat", "skeletal_muscle_mass",
            "total_body_water", "fm_fat_mass", "free_fat_mass", "body_mass_index", "bacal_metabolic_rate", "health_score"};

    private final Store store;

    TrainingRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        String type = call.segments.length > 1 ? Store.collection(call.segment(1)) : "";
        if (call.is("POST", 3) && "workout".equals(type) && "user-onetime".equals(call.segment(2))) {
            logWorkout(call);
        } else if (call.is("GET", 2) && "workout".equals(type)) {
            workouts(call);
        } else if (call.is("GET", 2) && "exercise".equals(type)) {
            call.send(200, listByReferences(store.all("exercise"), call.query));
        } else if ("bodymeasurement".equals(type) && !call.method.equals("GET")) {
            return bodyMeasurement(call);
        } else if (call.is("GET", 2) && "bodyscale".equals(type)) {
            String me = call.requireMember().profileId();
            List<JsonObject> mine = store.all("bodyscale");
            mine.removeIf(scan -> !me.equals(Json.str(scan, "owner")));
            call.send(200, Query.list(mine, call.query, store));
        } else if (call.is("POST", 3) && "bodyscale".equals(type) && "qr-import".equals(call.segment(2))) {
            JsonArray readings = call.body().getAsJsonArray();
            JsonObject check = new JsonObject();
            for (int i = 0; i < SCALE_READINGS.length && i < readings.size(); i++) {
                check.add(SCALE_READINGS[i], readings.get(i));
            }
            check.addProperty("profile", call.requireMember().profileId());
            call.send(201, store.create("bodyscale", check, call.requireMember().profileId()));
        } else if (call.is("GET", 2) && "routineprofile".equals(type)) {
            call.send(200, Query.list(routineProfiles(call.requireMember().profileId()), call.query, store));
        } else if (call.is("POST", 4) && "routineprofile".equals(type) && "status".equals(call.segment(3))) {
            JsonObject status = new JsonObject();
            status.add("status", call.bodyObject().get("status"));
            JsonObject changed = store.update(call.segment(2), status);
            if (changed == null) {
                throw new Call.ApiError(404, 404, "Not found: " + call.segment(2));
            }
            call.send(200, Query.view(changed, Map.of("include", "routine_category", "detach", "true"), store));
        } else if (call.is("GET", 3) && "routine".equals(type) && "all".equals(call.segment(2))) {
            call.send(200, Query.list(store.all("routine"), call.query, store));
        } else if (call.is("GET", 4) && "routine".equals(type) && "done".equals(call.segment(3))) {
            routineDone(call, call.segment(2), call.query.get("day"));
        } else if (call.is("GET", 4) && "routine".equals(type) && "remind-later".equals(call.segment(3))) {
            JsonObject remind = new JsonObject();
            remind.addProperty("routine", call.segment(2));
            remind.addProperty("date", Store.now());
            call.send(200, store.create("routineremind", remind, call.requireMember().profileId()));
        } else {
            return false;
        }
        return true;
    }

    /** Stores the posted exercises as completed ones of a new one-time workout of the member. */
    private void logWorkout(Call call) throws IOException {
        String me = call.requireMember().profileId();
        JsonArray done = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonElement e : call.bodyObject().getAsJsonArray("exercises")) {
            JsonObject posted = e.getAsJsonObject();
            JsonObject exercise = posted.deepCopy();
            for (String field : new String[]{"completed", "completion_date", "parent"}) {
                exercise.remove(field);
            }
            if (posted.has("parent")) {
                exercise.add("copy_from", posted.get("parent"));
            }
            String id = Json.str(store.create("exercise", exercise, me), "_id");
            ids.add(id);
            JsonObject entry = new JsonObject();
            entry.addProperty("exercise", id);
            entry.add("date", posted.has("completion_date") ? posted.get("completion_date") : null);
            JsonObject settings = posted.getAsJsonObject("exercise_settings");
            entry.add("set_data", settings != null && settings.has("set_data") ? settings.get("set_data") : new JsonArray());
            done.add(entry);
        }
        JsonObject progress = new JsonObject();
        progress.addProperty("status", "completed");
        progress.addProperty("completed", 100);
        progress.add("completedExercises", done);
        JsonObject workout = new JsonObject();
        workout.addProperty("title", done.size() == 1 ? Json.str(store.get(ids.get(0).getAsString()), "title") : "Workout");
        workout.addProperty("profile", me);
        workout.addProperty("is_onetime", true);
        workout.add("progress", progress);
        JsonObject answer = new JsonObject();
        answer.addProperty("workout", Json.str(store.create("workout", workout, me), "_id"));
        answer.add("exercises", ids);
        call.send(201, answer);
    }

    /**
     * The member's workouts; one-time ones only with includeOnetime. "$exists" asks for the field
     * to hold a value. With detach, the completed exercises stand under references with their exercise documents.
     */
    private void workouts(Call call) throws IOException {
        String me = call.requireMember().profileId();
        Map<String, String> q = new LinkedHashMap<>(call.query);
        boolean onetime = q.remove("includeOnetime") != null;
        List<String> present = new ArrayList<>();
        q.entrySet().removeIf(e -> e.getValue().equals("$exists") && present.add(e.getKey()));
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject w : store.all("workout")) {
            if (me.equals(Json.str(w, "owner")) && (onetime || !w.has("is_onetime"))
                    && present.stream().allMatch(f -> !Json.values(w, f).isEmpty())) {
                mine.add(w);
            }
        }
        JsonArray out = Query.list(mine, q, store).getAsJsonArray();
        if ("true".equals(q.get("detach"))) {
            for (JsonElement w : out) {
                JsonArray done = new JsonArray();
                for (JsonElement e : Json.values(store.get(Json.str(w.getAsJsonObject(), "_id")), "progress.completedExercises")) {
                    JsonObject entry = e.getAsJsonObject().deepCopy();
                    JsonObject exercise = store.get(Json.str(entry, "exercise"));
                    entry.add("exercise", exercise == null ? null : exercise.deepCopy());
                    done.add(entry);
                }
                JsonObject references = new JsonObject();
                references.add("progress_completedExercises", done);
                w.getAsJsonObject().add("references", references);
            }
        }
        call.send(200, out);
    }

    /** A list read whose filters may name fields of referenced documents, e.g. category.is_free_selection. */
    private JsonElement listByReferences(List<JsonObject> docs, Map<String, String> q) {
        Map<String, String> resolve = new LinkedHashMap<>();
        for (String key : q.keySet()) {
            if (key.contains(".") && !key.startsWith("include")) {
                resolve.put("include", (resolve.containsKey("include") ? resolve.get("include") + "," : "")
                        + key.substring(0, key.indexOf('.')));
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject doc : docs) {
            if (Query.matches(Query.view(doc, resolve, store), q)) {
                found.add(doc);
            }
        }
        Map<String, String> rest = new LinkedHashMap<>(q);
        rest.keySet().removeIf(key -> key.contains(".") && !key.startsWith("include") || key.equals("q"));
        return Query.list(found, rest, store);
    }

    /**
     * The member's routine programs: one per routine category, made on the first read, each with a
     * schedule of the category's routines day by day, inactive until the member activates it.
     */
    private List<JsonObject> routineProfiles(String me) {
        synchronized (store) {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject p : store.all("routineprofile")) {
                if (me.equals(Json.str(p, "owner"))) {
                    mine.add(p);
                }
            }
            if (!mine.isEmpty()) {
                return mine;
            }
            for (JsonObject category : store.all("routinecategory")) {
                JsonArray schedule = new JsonArray();
                for (JsonObject routine : store.all("routine")) {
                    if (Json.str(category, "_id").equals(Json.str(routine, "routine_category"))) {
                        JsonObject day = new JsonObject();
                        day.addProperty("day", schedule.size() + 1);
                        day.addProperty("routine", Json.str(routine, "_id"));
                        day.addProperty("is_done", false);
                        schedule.add(day);
                    }
                }
                JsonObject profile = new JsonObject();
                profile.addProperty("routine_category", Json.str(category, "_id"));
                profile.addProperty("status", "inactive");
                profile.addProperty("progress", 0);
                profile.add("schedule", schedule);
                mine.add(store.create("routineprofile", profile, me));
            }
            return mine;
        }
    }

    /** Marks the routine done (on the given day) in the member's programs; progress is the share of done days in percent. */
    private void routineDone(Call call, String routine, String day) throws IOException {
        for (JsonObject p : routineProfiles(call.requireMember().profileId())) {
            JsonArray schedule = p.getAsJsonArray("schedule");
            int done = 0;
            for (JsonElement e : schedule) {
                JsonObject entry = e.getAsJsonObject();
                if (routine.equals(Json.str(entry, "routine")) && (day == null || day.equals(Json.str(entry, "day")))) {
                    entry.addProperty("is_done", true);
                }
                done += entry.get("is_done").getAsBoolean() ? 1 : 0;
            }
            JsonObject change = new JsonObject();
            change.add("schedule", schedule);
            change.addProperty("progress", schedule.size() == 0 ? 0 : 100f * done / schedule.size());
            store.update(Json.str(p, "_id"), change);
        }
        call.send(200, new JsonObject());
    }

    /**
     * Changes of a body measurement; afterwards the member's profile holds in body_measurement the
     * newest value of each measurement type.
     */
    private boolean bodyMeasurement(Call call) throws IOException {
        String me = call.requireMember().profileId();
        JsonObject answer;
        if (call.is("POST", 2)) {
            answer = store.create("bodymeasurement", call.bodyObject(), me);
        } else if (call.is("PATCH", 3)) {
            answer = store.update(call.segment(2), call.body());
        } else if (call.is("DELETE", 3)) {
            answer = store.delete(call.segment(2));
        } else {
            return false;
        }
        if (answer == null) {
            throw new Call.ApiError(404, 404, "Not found: " + call.segment(2));
        }
        JsonObject summary = new JsonObject();
        List<JsonObject> all = store.all("bodymeasurement");
        all.sort((a, b) -> String.valueOf(Json.str(a, "date")).compareTo(String.valueOf(Json.str(b, "date"))));
        for (JsonObject m : all) {
            if (me.equals(Json.str(m, "owner")) && m.has("measurement_type")) {
                summary.add(Json.str(m, "measurement_type"), m.get("value"));
            }
        }
        JsonObject replace = new JsonObject();
        replace.addProperty("op", "replace");
        replace.addProperty("path", "/body_measurement");
        replace.add("value", summary);
        JsonArray change = new JsonArray();
        change.add(replace);
        store.update(me, change);
        call.send(call.method.equals("POST") ? 201 : 200, answer);
        return true;
    }
}
