// Part of the backend stand-in (stubs/backend/): the replaced backend's community endpoints.
// Posts, comments, likes, ratings, shares and messages are documents of one collection, "activity"
// (api/act, api/acts, api/activities name it too), told apart by activity_type and pointing at what
// they belong to through target. Here: the activity forms api/[<type>/]<id>/<activity>[/<refId>]
// with the counters they keep on their target, the streams (global, studio, project, profile,
// professionals), a profile's saved posts and the notification inbox (others' activities on what I own), blocking,
// conversations with their messages, members and unread counts, and the realtime side's sign-in
// (api/pusher/auth) with the events the REST side sends through it. With includeFlags, what is answered
// carries the caller's isLiked and isSaved.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Requests are matched in a fixed order inside handle: Pusher auth, conversations, cfo patches,
 * streams, notification marks, blocking, saved posts and plain activity reads, with activities()
 * as the fallback. When none of these apply, handle returns false so other routes can try the
 * call. Before that matching, handle rewrites any activity alias in call.segments[1] to
 * "activity", so the later checks see a single name. Every handler reads and writes documents
 * through the shared Store and scans store.all(...) rather than using an index. After each
 * activity is created or deleted, count() recomputes the target's counter from scratch. Realtime
 * events go out through send() only after startRealtime has been called; until then they are
 * silently dropped.
 */
final class CommunityRoutes implements Routes {
    /** The key the app's Pusher client connects with. */
    static final String PUSHER_KEY = "YOUR_PUSHER_APP_KEY";
    private static final Set<String> ACTIVITY_NAMES = Set.of("act", "acts", "activity", "activities");
    /** Activity kinds that are posts of a stream; the others (comment, like, ...) belong to one. */
    private static final Set<String> POSTS = Set.of("global-status", "status", "attend", "upload", "share",
            "workout", "meal", "post");
    /** Activity kinds that hang on a target, with the counter each keeps there. */
    private static final Map<String, String> KINDS = Map.ofEntries(
            Map.entry("comment", "act_cmn_count"), Map.entry("like", "act_lke_count"),
            Map.entry("share", "act_share_count"), Map.entry("rate", "act_rte_stat.count"),
            Map.entry("rating", "act_rte_stat.count"), Map.entry("attend", "act_attend_count"),
            Map.entry("status", "act_status_count"), Map.entry("global-status", "act_status_count"),
            Map.entry("upload", "act_upload_count"), Map.entry("rsvp", "act_rsvp_count"),
            Map.entry("save", "act_save_count"), Map.entry("report", "act_report_count"),
            Map.entry("hide", "act_hide_count"), Map.entry("follow", "act_follow_count"),
            Map.entry("watched", "act_watched_count"), Map.entry("favorite", "act_favorite_count"));

    private final Store store;
    private Realtime realtime;

    CommunityRoutes(Store store) {
        this.store = store;
    }

    /** Starts the realtime side on the port after the REST port. */
    void startRealtime(int restPort) throws IOException {
        realtime = new Realtime(restPort + 1);
    }

    void stop() {
        if (realtime != null) {
            realtime.stop();
        }
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!"api".equals(call.segment(0)) || call.segments.length < 2) {
            return false;
        }
        if (ACTIVITY_NAMES.contains(call.segment(1))) {
            call.segments[1] = "activity";
        }
        String[] s = call.segments;
        String last = s[s.length - 1];
        if (call.path.equals("api/pusher/auth")) {
            pusherAuth(call);
        } else if (s[1].equals("conversation") || s[1].equals("conversations")) {
            return conversation(call);
        } else if (s[1].equals("cfo") && s.length == 3 && call.method.equals("PATCH")) {
            call.send(200, store.update(s[2], call.body()));
        } else if (last.equals("global-stream") || last.equals("stream") || last.equals("professional-stream")
                || last.equals("personal-stream")) {
            stream(call, s[s.length - 2], last);
        } else if (s.length == 4 && s[1].equals("activity")
                && (last.equals("read-notification") || last.equals("delete-notification"))) {
            JsonObject activity = found(s[2]);
            JsonObject change = new JsonObject();
            change.add(last.equals("read-notification") ? "notification_read" : "notification_deleted",
                    added(activity, last.equals("read-notification") ? "notification_read" : "notification_deleted",
                            call.requireMember().profileId()));
            store.update(s[2], change);
            call.send(200, new JsonObject());
        } else if (s.length >= 4 && s[s.length - 2].equals("blocking") || s.length == 4 && last.equals("blocking")) {
            return blocking(call);
        } else if (s.length == 4 && last.equals("saved-posts") && call.method.equals("GET")) {
            // the posts the profile saved
            List<JsonObject> saved = new ArrayList<>();
            for (JsonObject a : store.all("activity")) {
                if ("save".equals(Json.str(a, "activity_type")) && s[2].equals(Json.str(a, "owner"))
                        && store.get(Json.str(a, "target")) != null) {
                    saved.add(store.get(Json.str(a, "target")));
                }
            }
            call.send(200, list(saved, call));
        } else if (s[1].equals("activity") && s.length <= 3 && call.method.equals("GET")) {
            // the activity lists and documents, their references detached
            if (s.length == 2) {
                call.send(200, list(store.all("activity"), call));
            } else {
                call.send(200, view(found(s[2]), call));
            }
        } else {
            return activities(call);
        }
        return true;
    }

    // ---- activities on a target ------------------------------------------------------------

    /** api/[<type>/]<id>/<kind>[/<refId>] where kind names an activity; api/activity lists. */
    private boolean activities(Call call) throws IOException {
        String[] s = call.segments;
        int at = Store.isId(s[1]) ? 1 : s.length > 2 && Store.isId(s[2]) ? 2 : -1;
        if (at < 0 || s.length <= at + 1) {
            return false;
        }
        String target = s[at];
        String kind = kind(s[at + 1]);
        String refId = s.length > at + 2 ? s[at + 2] : null;
        if (!KINDS.containsKey(kind) || s.length > at + 3 || store.get(target) == null) {
            return false;
        }
        switch (call.method) {
            case "GET": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : store.all("activity")) {
                    if (target.equals(Json.str(a, "target")) && kind.equals(Json.str(a, "activity_type"))) {
                        found.add(a);
                    }
                }
                call.send(200, list(found, call));
                return true;
            }
            case "POST":
            case "PUT": {
                String me = call.requireMember().profileId();
                JsonObject doc = call.bodyObject();
                doc.addProperty("activity_type", kind.equals("rating") ? "rate" : kind);
                doc.addProperty("target", target);
                if (kind.equals("like") || kind.equals("rate") || kind.equals("save")) {
                    // one like, rating or save a member: a new one replaces the old
                    for (JsonObject old : own(target, doc.get("activity_type").getAsString(), me)) {
                        store.delete(Json.str(old, "_id"));
                    }
                }
                JsonObject created = store.create("activity", doc, me);
                count(target, kind);
                call.send(201, created);
                return true;
            }
            case "DELETE": {
                String me = call.requireMember().profileId();
                for (JsonObject a : own(target, kind, me)) {
                    if (refId == null || refId.equals(Json.str(a, "_id"))) {
                        store.delete(Json.str(a, "_id"));
                    }
                }
                count(target, kind);
                call.send(200, new JsonObject());
                return true;
            }
            default:
                return false;
        }
    }

    private static String kind(String reference) {
        if (reference.equals("likes") || reference.equals("lke")) {
            return "like";
        }
        return reference.equals("global-status") || reference.equals("status") ? reference : Store.collection(reference);
    }

    private List<JsonObject> own(String target, String kind, String owner) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject a : store.all("activity")) {
            if (target.equals(Json.str(a, "target")) && kind.equals(Json.str(a, "activity_type"))
                    && owner.equals(Json.str(a, "owner"))) {
                mine.add(a);
            }
        }
        return mine;
    }

    /** Keeps the target's counter of the kind (and the average of its ratings) up to date. */
    private void count(String target, String kind) {
        String type = kind.equals("rating") ? "rate" : kind;
        int n = 0;
        double sum = 0;
        for (JsonObject a : store.all("activity")) {
            if (target.equals(Json.str(a, "target")) && type.equals(Json.str(a, "activity_type"))) {
                n++;
                JsonElement rating = a.get("body_num");
                sum += rating != null && rating.isJsonPrimitive() ? rating.getAsDouble() : 0;
            }
        }
        JsonObject change = new JsonObject();
        change.addProperty(KINDS.get(kind), n);
        if (type.equals("rate")) {
            change.addProperty("act_rte_stat.avg", n == 0 ? 0 : sum / n);
        }
        store.update(target, change);
    }

    // ---- streams and notifications -----------------------------------------------------------

    private void stream(Call call, String owner, String kind) throws IOException {
        String me = call.requireMember().profileId();
        Set<String> blocked = blocked(me);
        boolean notifications = "true".equals(call.query.get("notifications"));
        Map<String, String> q = new HashMap<>(call.query);
        String exclude = q.remove("exclude"); // "own" or a profile: whose own posts are left out
        String left = "own".equals(exclude) ? me : exclude;
        q.remove("created");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.all("activity")) {
            String type = Json.str(a, "activity_type");
            String author = Json.str(a, "owner");
            if (blocked.contains(author) || author != null && author.equals(left)) {
                continue;
            }
            boolean in;
            if (notifications) {
                in = notificationFor(a, owner) && !Json.values(a, "notification_deleted").contains(new JsonPrimitive(me));
            } else if (!POSTS.contains(type)) {
                in = false;
            } else if (kind.equals("global-stream") || "project".equals(call.segment(1))) {
                in = true;
            } else if (kind.equals("professional-stream")) {
                in = owner.equals(author) || owner.equals(Json.str(a, "target"));
            } else if ("poi".equals(call.segment(1))) {
                in = owner.equals(Json.str(a, "target")) || Json.values(a, "show_target").toString().contains(owner);
            } else {
                in = owner.equals(author) || owner.equals(Json.str(a, "target"));
            }
            if (in) {
                found.add(a);
            }
        }
        if (!q.containsKey("sort")) {
            q.put("sort", "-created");
        }
        String created = call.query.get("created");
        if (notifications && created != null && "true".equals(call.query.get("count"))) {
            found.removeIf(a -> String.valueOf(Json.str(a, "created")).compareTo(created) <= 0);
        }
        call.send(200, flagged(Query.list(found, q, store), call));
    }

    /** Others' activities on a document the profile owns, or that name the profile. */
    private boolean notificationFor(JsonObject a, String profile) {
        if (POSTS.contains(Json.str(a, "activity_type")) && !profile.equals(Json.str(a, "target"))
                || "message".equals(Json.str(a, "activity_type"))) {
            return Json.values(a, "relations").toString().contains(profile);
        }
        String target = Json.str(a, "target");
        JsonObject on = target == null ? null : store.get(target);
        return profile.equals(target) || on != null && profile.equals(Json.str(on, "owner"))
                || Json.values(a, "relations").toString().contains(profile);
    }

    // ---- blocking ------------------------------------------------------------------------------

    private boolean blocking(Call call) throws IOException {
        String[] s = call.segments;
        String me = call.requireMember().profileId();
        String profile = s[2];
        if (call.method.equals("GET")) {
            List<JsonObject> blocked = new ArrayList<>();
            for (String id : blocked(profile)) {
                JsonObject p = store.get(id);
                if (p != null && profile.equals(me)) {
                    blocked.add(p.deepCopy());
                }
            }
            call.send(200, list(blocked, call));
            return true;
        }
        if (!profile.equals(me) || s.length != 5) {
            throw new Call.ApiError(403, 403, "Only your own blocking list can be changed");
        }
        JsonArray list = new JsonArray();
        for (String id : blocked(me)) {
            list.add(id);
        }
        list.remove(new JsonPrimitive(s[4]));
        if (!call.method.equals("DELETE")) {
            list.add(s[4]);
        }
        JsonObject change = new JsonObject();
        change.add("blocking", list);
        JsonObject answer = new JsonObject();
        answer.add("blocker", store.update(me, change));
        call.send(200, answer);
        return true;
    }

    private Set<String> blocked(String profile) {
        Set<String> ids = new java.util.LinkedHashSet<>();
        JsonObject p = store.get(profile);
        if (p != null && p.has("blocking") && p.get("blocking").isJsonArray()) {
            p.getAsJsonArray("blocking").forEach(e -> ids.add(e.getAsString()));
        }
        return ids;
    }

    // ---- conversations -------------------------------------------------------------------------

    private boolean conversation(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String[] s = call.segments;
        String id = s.length > 2 ? s[2] : null;
        String sub = s.length > 3 ? s[3] : null;
        if (s.length == 2 || "unread".equals(id)) {
            if (call.method.equals("POST")) {
                startConversation(call, me);
                return true;
            }
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject c : store.all("conversation")) {
                if (isMember(c, me)) {
                    mine.add(c);
                }
            }
            if ("unread".equals(id)) {
                List<JsonObject> unread = new ArrayList<>();
                for (JsonObject c : mine) {
                    unread.addAll(unread(c, me));
                }
                call.send(200, list(unread, call));
            } else if (call.query.getOrDefault("with", "").contains("info")) {
                JsonArray out = new JsonArray();
                for (JsonElement c : list(mine, call).getAsJsonArray()) {
                    JsonObject entry = new JsonObject();
                    entry.add("conversation", c);
                    entry.add("conversationInfo", info(store.get(Json.str(c.getAsJsonObject(), "_id")), me));
                    out.add(entry);
                }
                call.send(200, out);
            } else {
                call.send(200, list(mine, call));
            }
            return true;
        }
        if ("turn-creds".equals(id)) {
            JsonObject creds = new JsonObject();
            creds.addProperty("username", me);
            creds.addProperty("password", Json.str(store.get(me) == null ? new JsonObject() : store.get(me), "_id"));
            creds.add("uris", new JsonArray());
            call.send(200, creds);
            return true;
        }
        if ("friends".equals(id)) {
            List<JsonObject> friends = new ArrayList<>();
            Set<String> seen = new java.util.HashSet<>(Set.of(me));
            for (JsonObject c : store.all("conversation")) {
                if (isMember(c, me)) {
                    for (JsonElement m : c.getAsJsonArray("members")) {
                        JsonObject p = store.get(m.getAsString());
                        if (p != null && seen.add(m.getAsString())) {
                            friends.add(p.deepCopy());
                        }
                    }
                }
            }
            // and the members I follow or who follow me
            for (JsonObject a : store.all("activity")) {
                String other = me.equals(Json.str(a, "owner")) ? Json.str(a, "target")
                        : me.equals(Json.str(a, "target")) ? Json.str(a, "owner") : null;
                JsonObject p = other == null ? null : store.get(other);
                if ("follow".equals(Json.str(a, "activity_type")) && p != null && seen.add(other)) {
                    friends.add(p.deepCopy());
                }
            }
            call.send(200, list(friends, call));
            return true;
        }
        if ("status".equals(id)) {
            JsonObject change = new JsonObject();
            change.addProperty("status", String.valueOf(call.bodyObject().has("status")
                    ? call.bodyString("status") : "online"));
            store.update(me, change);
            call.send(200, new JsonObject());
            return true;
        }
        JsonObject conversation = found(id);
        if (!isMember(conversation, me) && !me.equals(Json.str(conversation, "owner"))) {
            throw new Call.ApiError(403, 403, "Not a member of this conversation");
        }
        if (sub == null) {
            if (call.method.equals("DELETE")) {
                store.delete(id);
                for (JsonElement m : conversation.getAsJsonArray("members")) {
                    send(m.getAsString(), "client-conversation_delete", conversation);
                }
                call.send(200, new JsonObject());
            } else if (call.method.equals("PATCH")) {
                JsonObject changed = store.update(id, call.body());
                for (JsonElement m : changed.getAsJsonArray("members")) {
                    send(m.getAsString(), "client-conversation_update", changed);
                }
                call.send(200, changed);
            } else {
                call.send(200, view(conversation, call));
            }
            return true;
        }
        switch (sub) {
            case "messages":
                if (s.length == 5 && call.method.equals("DELETE")) {
                    for (JsonObject m : messages(id)) {
                        if (me.equals(Json.str(m, "owner"))) {
                            store.delete(Json.str(m, "_id"));
                        }
                    }
                    call.send(200, new JsonObject());
                } else if (call.method.equals("POST")) {
                    postMessage(call, conversation, me);
                } else {
                    call.send(200, list(messages(id), call));
                }
                return true;
            case "info":
                call.send(200, info(conversation, me));
                return true;
            case "markRead":
            case "markReceived": {
                JsonObject change = new JsonObject();
                change.addProperty(sub.equals("markRead") ? "last_read_at" : "last_received_at", Store.now());
                store.update(Json.str(info(conversation, me), "_id"), change);
                for (JsonObject m : messages(id)) {
                    if (!me.equals(Json.str(m, "owner"))) {
                        JsonObject flag = new JsonObject();
                        flag.addProperty(sub.equals("markRead") ? "is_read" : "is_received", true);
                        store.update(Json.str(m, "_id"), flag);
                    }
                }
                call.send(200, new JsonObject());
                return true;
            }
            case "leave":
            case "kick":
            case "invite":
            case "join": {
                String who = sub.equals("leave") ? me : s[4];
                JsonArray members = conversation.getAsJsonArray("members").deepCopy();
                members.remove(new JsonPrimitive(who));
                if (sub.equals("invite") || sub.equals("join")) {
                    members.add(who);
                }
                JsonObject change = new JsonObject();
                change.add("members", members);
                JsonObject changed = store.update(id, change);
                JsonObject link = new JsonObject();
                link.addProperty("conversation_id", id);
                link.addProperty("profile_id", who);
                String event = Map.of("leave", "client-user_leave", "kick", "client-user_kicked",
                        "invite", "client-conversation_user_invite", "join", "client-user_join").get(sub);
                for (JsonElement m : conversation.getAsJsonArray("members")) {
                    send(m.getAsString(), event, link);
                }
                if (sub.equals("invite")) {
                    send(who, event, link);
                }
                call.send(200, sub.equals("join") ? changed : new JsonObject());
                return true;
            }
            default:
                return false;
        }
    }

    private void startConversation(Call call, String me) throws IOException {
        JsonObject body = call.bodyObject();
        JsonArray members = body.has("members") && body.get("members").isJsonArray()
                ? body.getAsJsonArray("members") : new JsonArray();
        if (!members.contains(new JsonPrimitive(me))) {
            members.add(me);
        }
        body.add("members", members);
        if (body.has("poi") && !body.get("poi").isJsonNull()) {
            // the studio's conversation: its manager answers it
            JsonObject poi = store.get(body.get("poi").getAsString());
            String manager = poi == null ? null : Json.str(poi, "manager_profile");
            if (manager != null && !members.contains(new JsonPrimitive(manager))) {
                members.add(manager);
            }
            // the app looks a studio's conversation up by bot_started_at=-$null
            body.addProperty("bot_started_at", Store.now());
            // and shows its initialMessage first: the studio greets by its name
            body.addProperty("initialMessage", poi == null ? null : Json.str(poi, "title"));
        }
        if (!Boolean.TRUE.equals(body.has("is_video_call") && body.get("is_video_call").getAsBoolean())) {
            // one conversation between the same two members (a studio's conversation stands apart)
            for (JsonObject c : store.all("conversation")) {
                if (members.size() == 2 && c.getAsJsonArray("members") != null && c.getAsJsonArray("members").size() == 2
                        && c.getAsJsonArray("members").contains(members.get(0))
                        && c.getAsJsonArray("members").contains(members.get(1))
                        && !c.has("title") && !body.has("title") && !c.has("poi") && !body.has("poi")) {
                    call.send(200, c);
                    return;
                }
            }
        }
        body.remove("body_str");
        JsonObject created = store.create("conversation", body, me);
        for (JsonElement m : members) {
            if (!me.equals(m.getAsString())) {
                send(m.getAsString(), "client-conversation_ping", created);
            }
        }
        call.send(201, created);
    }

    private void postMessage(Call call, JsonObject conversation, String me) throws IOException {
        String id = Json.str(conversation, "_id");
        JsonObject message = call.bodyObject();
        message.addProperty("activity_type", "message");
        message.addProperty("target", id);
        message.add("members", conversation.get("members"));
        message.addProperty("is_send", true);
        message.addProperty("date_send", Store.now());
        JsonObject created = store.create("activity", message, me);
        JsonObject change = new JsonObject();
        change.addProperty("last_message", Json.str(created, "_id"));
        store.update(id, change);
        for (JsonElement m : conversation.getAsJsonArray("members")) {
            if (!me.equals(m.getAsString())) {
                send(m.getAsString(), "client-message_incoming", created);
            }
        }
        call.send(201, created);
    }

    private List<JsonObject> messages(String conversation) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : store.all("activity")) {
            if (conversation.equals(Json.str(a, "target")) && "message".equals(Json.str(a, "activity_type"))) {
                found.add(a);
            }
        }
        return found;
    }

    /** The member's own record of the conversation (read time, muting), made on first use. */
    private JsonObject info(JsonObject conversation, String me) {
        String id = Json.str(conversation, "_id");
        JsonObject info = null;
        for (JsonObject i : store.all("cfo")) {
            if (id.equals(Json.str(i, "conversation")) && me.equals(Json.str(i, "owner"))) {
                info = i;
            }
        }
        if (info == null) {
            JsonObject fresh = new JsonObject();
            fresh.addProperty("conversation", id);
            fresh.addProperty("muted", false);
            info = store.create("cfo", fresh, me);
        }
        info.addProperty("unreadCount", unread(conversation, me).size());
        return info;
    }

    private List<JsonObject> unread(JsonObject conversation, String me) {
        List<JsonObject> unread = new ArrayList<>();
        for (JsonObject m : messages(Json.str(conversation, "_id"))) {
            if (!me.equals(Json.str(m, "owner")) && !(m.has("is_read") && m.get("is_read").getAsBoolean())) {
                unread.add(m);
            }
        }
        return unread;
    }

    private static boolean isMember(JsonObject conversation, String profile) {
        return conversation.has("members") && conversation.get("members").isJsonArray()
                && conversation.getAsJsonArray("members").contains(new JsonPrimitive(profile));
    }

    // ---- realtime ------------------------------------------------------------------------------

    /** api/pusher/auth: a signed-in member may subscribe a private channel; the answer signs it. */
    private void pusherAuth(Call call) throws IOException {
        call.requireMember();
        Map<String, String> form = new HashMap<>();
        String body = new String(call.exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String socket = form.get("socket_id");
        String channel = form.get("channel_name");
        if (socket == null || channel == null || realtime == null) {
            throw new Call.ApiError(400, 400, "socket_id and channel_name are needed");
        }
        JsonObject auth = new JsonObject();
        auth.addProperty("auth", PUSHER_KEY + ":" + realtime.sign(socket, channel));
        call.send(200, auth);
    }

    /** Sends the event to the profile's private channel, named as the app names it. */
    void send(String profile, String event, JsonObject data) {
        if (realtime != null) {
            realtime.trigger(privateChannel(profile), event, data.toString());
        }
    }

    static String privateChannel(String profile) {
        try {
            StringBuilder hex = new StringBuilder("private-");
            for (byte b : MessageDigest.getInstance("MD5").digest(profile.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- answers -------------------------------------------------------------------------------

    private JsonObject found(String id) {
        JsonObject doc = id == null ? null : store.get(id);
        if (doc == null) {
            throw new Call.ApiError(404, 404, "Not found: " + id);
        }
        return doc;
    }

    private static JsonArray added(JsonObject doc, String field, String value) {
        JsonArray list = doc.has(field) && doc.get(field).isJsonArray() ? doc.getAsJsonArray(field).deepCopy() : new JsonArray();
        if (!list.contains(new JsonPrimitive(value))) {
            list.add(value);
        }
        return list;
    }

    private JsonElement list(List<JsonObject> docs, Call call) {
        return flagged(Query.list(docs, call.query, store), call);
    }

    private JsonObject view(JsonObject doc, Call call) {
        return flagged(Query.view(doc, call.query, store), call);
    }

    /** With includeFlags, each document answered tells whether the caller liked it (isLiked) and saved it (isSaved). */
    private <T extends JsonElement> T flagged(T answer, Call call) {
        if ("true".equals(call.query.get("includeFlags")) && call.member != null) {
            JsonArray docs = answer.isJsonArray() ? answer.getAsJsonArray() : new JsonArray();
            if (answer.isJsonObject()) {
                docs.add(answer);
            }
            for (JsonElement e : docs) {
                String id = e.isJsonObject() ? Json.str(e.getAsJsonObject(), "_id") : null;
                if (id != null) {
                    e.getAsJsonObject().addProperty("isLiked", !own(id, "like", call.member.profileId()).isEmpty());
                    e.getAsJsonObject().addProperty("isSaved", !own(id, "save", call.member.profileId()).isEmpty());
                }
            }
        }
        return answer;
    }
}
