// Part of the backend stand-in (stubs/backend/): the replaced backend's access endpoints that do more than
// store and read: the studio's Bluetooth lockers (TTLock) and the member's keys to them, and the bank of an
// IBAN (api/finapi/get-bank-info), and the partner-booking (Fenbevia) account linked to the member
// (api/fenbevia/{id}/register|login|get-token|forgot-password).
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;
import java.util.List;
import java.util.UUID;

final class AccessRoutes implements Routes {
    private static final String PARTNER = "fenbevia-account";

    private final Store store;

    AccessRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.segments.length >= 4 && call.path.startsWith("api/ttlock/")) {
            lockers(call);
        } else if (call.is("GET", 3) && call.path.equals("api/finapi/get-bank-info")) {
            bank(call.query.getOrDefault("iban", "").replace(" ", "").toUpperCase(), call);
        } else if (call.segments.length == 4 && call.path.startsWith("api/fenbevia/")) {
            partnerAccount(call);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The studio's lockers (api/ttlock/{poi}/lockers) and the member's keys to them (.../locker_keys): a key is
     * given for a locker no other active key holds, with the lock's data, and a deleted key is no longer active.
     */
    private void lockers(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String poi = call.segment(2);
        List<JsonObject> locks = store.all("ttlock");
        locks.removeIf(lock -> !poi.equals(Json.str(lock, "poi")));
        List<JsonObject> keys = store.all("locker_key");
        keys.removeIf(key -> !poi.equals(Json.str(key, "poi")));
        if (call.is("GET", 4) && "lockers".equals(call.segment(3))) {
            call.send(200, Query.list(locks, call.query, store));
        } else if (!"locker_keys".equals(call.segment(3))) {
            throw new Call.ApiError(404, 4004, "Not found: " + call.path);
        } else if (call.is("GET", 4)) {
            keys.removeIf(key -> !me.equals(Json.str(key, "owner")));
            call.send(200, Query.list(keys, call.query, store));
        } else if (call.is("POST", 4)) {
            String lockId = call.bodyObject().get("locker_id").getAsString();
            JsonObject lock = locks.stream().filter(l -> lockId.equals(Json.str(l, "lockId"))).findFirst()
                    .orElseThrow(() -> new Call.ApiError(404, 4404, "No locker " + lockId));
            if (keys.stream().anyMatch(key -> lockId.equals(Json.str(key, "lock_id")) && key.get("is_active").getAsBoolean())) {
                throw new Call.ApiError(400, 4950, "The locker is taken");
            }
            JsonObject data = new JsonObject();
            data.add("lockMac", lock.get("lockMac"));
            data.add("lockData", lock.get("lockData"));
            data.add("lockAlias", lock.get("lockAlias"));
            JsonObject key = new JsonObject();
            key.addProperty("poi", poi);
            key.addProperty("lock_id", lockId);
            key.addProperty("is_active", true);
            key.add("locker_data", data);
            call.send(200, store.create("locker_key", key, me));
        } else if (call.is("DELETE", 5)) {
            JsonObject key = store.get(call.segment(4));
            if (key == null || !me.equals(Json.str(key, "owner"))) {
                throw new Call.ApiError(404, 4404, "No locker key " + call.segment(4));
            }
            JsonObject change = new JsonObject();
            change.addProperty("is_active", false);
            call.send(200, store.update(call.segment(4), change));
        } else {
            throw new Call.ApiError(404, 4004, "Not found: " + call.method + " " + call.path);
        }
    }

    /** The bank (name, BIC) of an IBAN, found by its country and the bank code that follows the check digits. */
    private void bank(String iban, Call call) throws IOException {
        for (JsonObject bank : store.all("bank")) {
            String code = Json.str(bank, "code");
            if (iban.startsWith(Json.str(bank, "country")) && iban.startsWith(code, 4)) {
                call.send(200, bank);
                return;
            }
        }
        throw new Call.ApiError(404, 4404, "No bank for " + iban);
    }

    /**
     * The member's partner-booking account: registered with a new login, or linked by the login and password of an
     * existing one (a wrong pair answers 4858); either hands over the account's token, which get-token hands again.
     */
    private void partnerAccount(Call call) throws IOException {
        String me = call.requireMember().profileId();
        String action = call.segment(3);
        JsonObject answer = new JsonObject();
        if (call.is("POST", 4) && (action.equals("register") || action.equals("login"))) {
            JsonObject body = call.bodyObject();
            String login = Json.str(body, "login");
            String password = Json.str(body, "password");
            JsonObject account = store.all(PARTNER).stream().filter(a -> login != null && login.equals(Json.str(a, "login")))
                    .findFirst().orElse(null);
            if (action.equals("register")) {
                if (account != null || login == null || login.isEmpty() || password == null || password.isEmpty()) {
                    throw new Call.ApiError(400, 4857, "The login is taken or incomplete");
                }
                account = new JsonObject();
                account.addProperty("login", login);
                account.addProperty("password", hash(password));
                account.addProperty("token", UUID.randomUUID().toString());
                account = store.create(PARTNER, account, me);
            } else if (account == null || password == null || !hash(password).equals(Json.str(account, "password"))) {
                throw new Call.ApiError(400, 4858, "Wrong login or password");
            } else {
                JsonObject change = new JsonObject();
                change.addProperty("owner", me);
                account = store.update(Json.str(account, "_id"), change);
            }
            answer.add("token", account.get("token"));
        } else if (call.is("GET", 4) && action.equals("get-token")) {
            JsonObject account = store.all(PARTNER).stream().filter(a -> me.equals(Json.str(a, "owner"))).findFirst()
                    .orElseThrow(() -> new Call.ApiError(404, 4404, "No linked account"));
            answer.add("token", account.get("token"));
        } else if (!call.is("GET", 4) || !action.equals("forgot-password")) {
            throw new Call.ApiError(404, 4004, "Not found: " + call.method + " " + call.path);
        }
        call.send(200, answer);
    }

    private static String hash(String password) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
