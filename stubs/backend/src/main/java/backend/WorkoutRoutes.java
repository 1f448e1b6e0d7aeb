// Part of the backend stand-in (stubs/backend/): the replaced backend's workout endpoints that do
// more than store and read: the fit-points ranking (the members ordered by the fit points their
// profiles hold, the level a member's points reach in the levels of backend/workouts.json, and its
// shop discount), the seats of a group playlist's stations (free seats, join, leave), and the
// member's Milon account (connect, status, and the token its circuit machines read from their NFC
// tags) with the Milon circuit plan made from the studio's circuit exercises.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class WorkoutRoutes implements Routes {
    private final Store store;

    WorkoutRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        String p = call.path;
        if (call.is("GET", 3) && p.equals("api/profiles/fn-score")) {
            Map<String, String> view = new LinkedHashMap<>(call.query);
            view.remove("poi");
            view.remove("skipAgeCheck");
            call.send(200, Query.list(ranking(call.query.get("poi")), view, store));
        } else if (call.is("GET", 4) && p.startsWith("api/profiles/get-rank/")) {
            rank(call, call.segment(3));
        } else if (call.is("GET", 3) && (p.equals("api/milon/connect") || p.equals("api/milon/status"))) {
            JsonObject tokens = new JsonObject();
            tokens.add("tokens", milonTokens(call, p.endsWith("connect")));
            JsonObject customer = new JsonObject();
            customer.add("customer_data", tokens);
            JsonObject status = new JsonObject();
            status.addProperty("connected", !tokens.getAsJsonArray("tokens").isEmpty());
            if (status.get("connected").getAsBoolean()) {
                status.add("customer", customer);
            }
            call.send(200, p.endsWith("connect") ? customer : status);
        } else if (call.is("GET", 3) && p.equals("api/milon/token")) {
            call.send(200, milonTokens(call, false));
        } else if (call.is("POST", 3) && p.equals("api/workouts/milon")) {
            milonPlan(call);
        } else if (call.segments.length == 4 && p.startsWith("api/playlists/")) {
            return seats(call, call.segment(2), call.segment(3));
        } else {
            return false;
        }
        return true;
    }

    /** The profiles with fit points, most points first; with a studio, only its members. */
    private List<JsonObject> ranking(String poi) {
        List<JsonObject> profiles = store.all("profile");
        profiles.removeIf(p -> points(p) <= 0 || poi != null && !poi.equals(Json.str(p, "poi")));
        profiles.sort(Comparator.comparingInt(WorkoutRoutes::points).reversed());
        return profiles;
    }

    private static int points(JsonObject profile) {
        return num(profile, "fitpoint_number");
    }

    private static int num(JsonObject o, String field) {
        return o.has(field) && o.get(field).isJsonPrimitive() ? o.get(field).getAsInt() : 0;
    }

    /** The member's points, places in all and in the studio, and the level they reach. */
    private void rank(Call call, String profileId) throws IOException {
        call.requireMember();
        JsonObject profile = store.get(profileId);
        if (profile == null) {
            throw new Call.ApiError(404, 404, "Not found: " + profileId);
        }
        int points = points(profile);
        JsonObject rank = new JsonObject();
        rank.addProperty("fitpoint_number", points);
        rank.addProperty("fitpoint_global_position", place(ranking(null), points));
        rank.addProperty("fitpoint_gym_position", place(ranking(Json.str(profile, "poi")), points));
        for (JsonObject level : store.all("fitpointlevel")) {
            int min = num(level, "min");
            int max = num(level, "max");
            if (points >= min && points < max) {
                rank.addProperty("shop_discount_level", num(level, "level"));
                rank.addProperty("shop_discount", num(level, "discount"));
                rank.addProperty("fitpoint_level_min", min);
                rank.addProperty("fitpoint_level_max", max);
            }
        }
        call.send(200, rank);
    }

    /** 1 + the number of members with more points; 0 without points. */
    private static int place(List<JsonObject> ranking, int points) {
        return points <= 0 ? 0 : 1 + (int) ranking.stream().filter(p -> points(p) > points).count();
    }

    /**
     * The seats of a playlist's stations: free-seats lists per station the seat numbers (1 to its
     * seats) that no member took; join takes one for the member (leaving the one held before),
     * leave frees it.
     */
    private boolean seats(Call call, String playlistId, String action) throws IOException {
        JsonObject playlist = store.get(playlistId);
        if (playlist == null || !List.of("free-seats", "join", "leave").contains(action)) {
            return false;
        }
        String me = call.requireMember().profileId();
        JsonArray taken = playlist.has("taken_seats") ? playlist.getAsJsonArray("taken_seats") : new JsonArray();
        if (action.equals("free-seats")) {
            JsonArray free = new JsonArray();
            JsonArray stations = playlist.getAsJsonArray("class_items");
            for (int i = 0; i < stations.size(); i++) {
                JsonArray station = new JsonArray();
                for (int seat = 1; seat <= num(stations.get(i).getAsJsonObject(), "seats"); seat++) {
                    if (holder(taken, i, seat) == null) {
                        station.add(seat);
                    }
                }
                free.add(station);
            }
            call.send(200, free);
            return true;
        }
        JsonArray kept = new JsonArray();
        taken.forEach(t -> {
            if (!me.equals(Json.str(t.getAsJsonObject(), "profile"))) {
                kept.add(t);
            }
        });
        if (action.equals("join")) {
            JsonObject join = call.bodyObject();
            int station = num(join, "station_index");
            int seat = num(join, "seat_num");
            if (seat > 0 && holder(kept, station, seat) != null) {
                throw new Call.ApiError(409, 409, "Seat taken: " + seat);
            }
            join.addProperty("profile", me);
            kept.add(join);
        }
        JsonObject change = new JsonObject();
        change.add("taken_seats", kept);
        store.update(playlistId, change);
        call.send(200, new JsonObject());
        return true;
    }

    private static String holder(JsonArray taken, int station, int seat) {
        for (JsonElement t : taken) {
            JsonObject o = t.getAsJsonObject();
            if (num(o, "station_index") == station && num(o, "seat_num") == seat) {
                return Json.str(o, "profile");
            }
        }
        return null;
    }

    /** The member's Milon tokens; connecting makes the account (and its token) on first use. */
    private JsonArray milonTokens(Call call, boolean connect) {
        String me = call.requireMember().profileId();
        JsonObject account = store.all("milonaccount").stream().filter(a -> me.equals(Json.str(a, "owner"))).findFirst().orElse(null);
        if (account == null && connect) {
            account = new JsonObject();
            account.addProperty("token", java.util.UUID.randomUUID().toString());
            account = store.create("milonaccount", account, me);
        }
        JsonArray tokens = new JsonArray();
        if (account != null) {
            JsonObject token = new JsonObject();
            token.add("token", account.get("token"));
            tokens.add(token);
        }
        return tokens;
    }

    /** A new Milon circuit plan of the member, with the exercises of the studio's circuit categories. */
    private void milonPlan(Call call) throws IOException {
        String me = call.requireMember().profileId();
        if (milonTokens(call, false).isEmpty()) {
            throw new Call.ApiError(400, 400, "Milon is not connected");
        }
        JsonArray exercises = new JsonArray();
        for (JsonObject exercise : store.all("exercise")) {
            JsonObject category = store.get(String.valueOf(Json.str(exercise, "category")));
            if (category != null && category.has("is_free_selection") && !category.get("is_free_selection").getAsBoolean()) {
                exercises.add(exercise.get("_id"));
            }
        }
        JsonObject plan = new JsonObject();
        plan.addProperty("title", "Milon");
        plan.addProperty("profile", me);
        plan.addProperty("source", "milon");
        plan.add("exercises", exercises);
        call.send(201, store.create("workout", plan, me));
    }
}
