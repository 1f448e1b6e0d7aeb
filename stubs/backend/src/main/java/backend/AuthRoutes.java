// Part of the backend stand-in (stubs/backend/): the replaced backend's accounts and sessions:
// auth/register, auth/login, auth/refresh-token, auth/get-username, auth/password/*, the account
// calls api/user/{id} (read with the password, change, delete) and api/user/{id}/password[/...],
// and changes of the member's own profile (its username and e-mail are the sign-in names).
// auth/facebook/link keeps a Facebook token on the account that the password opens.
// Passwords are kept as salted PBKDF2 hashes beside the store, never in a document; a session
// token is issued at sign-in and is what the app sends back as x-access-token.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

final class AuthRoutes implements Routes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final Store store;
    private final Map<String, Call.Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Call.Session> refreshTokens = new ConcurrentHashMap<>();
    /** user id -> "salt:hash", both Base64. */
    private final Map<String, String> passwords = new ConcurrentHashMap<>();

    AuthRoutes(Store store) {
        this.store = store;
    }

    /** The session of an issued token, or null. */
    Call.Session session(String token) {
        return sessions.get(token);
    }

    @Override
    public boolean handle(Call call) throws IOException {
        String p = call.path;
        if (call.method.equals("POST")) {
            switch (p) {
                case "auth/register":
                    register(call);
                    return true;
                case "auth/login":
                    JsonObject user = checkPassword(findUser(call.bodyString("username")), call.bodyString("password"));
                    call.send(200, signIn(user));
                    return true;
                case "auth/refresh-token":
                    refresh(call);
                    return true;
                case "auth/get-username":
                    call.send(200, username(call));
                    return true;
                case "auth/password/request-forgotten":
                    requestReset(call, findUser(call.bodyString("username")));
                    return true;
                case "auth/password/change":
                    changePassword(call);
                    return true;
                case "auth/facebook/link":
                    JsonObject account = checkPassword(findUser(call.bodyString("username")), call.bodyString("password"));
                    JsonObject link = new JsonObject();
                    link.addProperty("facebook_token", call.bodyString("access_token"));
                    call.send(200, signIn(store.update(Json.str(account, "_id"), link)));
                    return true;
                default:
                    break;
            }
        }
        if (call.is("PATCH", 3) && call.member != null && (p.startsWith("api/user/") || p.startsWith("api/profile/"))
                && (call.segment(2).equals(call.member.userId()) || call.segment(2).equals(call.member.profileId()))) {
            updateAccount(call);
            return true;
        }
        if (call.segments.length < 3 || !p.startsWith("api/user/")) {
            return false;
        }
        JsonObject user = store.get(call.segment(2));
        if (user == null || !"user".equals(store.collectionOf(call.segment(2)))) {
            throw new Call.ApiError(404, 4004, "No such user");
        }
        if (call.is("POST", 3)) {
            call.send(200, checkPassword(user, call.bodyString("password")));
        } else if (call.is("DELETE", 3)) {
            deleteAccount(call, user);
        } else if (call.is("PUT", 4) && "password".equals(call.segment(3))) {
            ownAccount(call, user);
            setPassword(checkPassword(user, call.bodyString("oldPassword")), call.bodyString("password"));
            call.send(200, new JsonObject());
        } else if (call.segments.length == 5 && "password".equals(call.segment(3))) {
            requestReset(call, user);
        } else {
            return false;
        }
        return true;
    }

    private void register(Call call) throws IOException {
        JsonObject body = call.bodyObject();
        String username = Json.str(body, "username");
        String email = Json.str(body, "email");
        String password = Json.str(body, "password");
        if (isEmpty(username) || isEmpty(email) || isEmpty(password)) {
            throw new Call.ApiError(400, 4001, "username, email and password are needed");
        }
        synchronized (store) {
            for (JsonObject other : store.all("user")) {
                if (username.equalsIgnoreCase(Json.str(other, "username"))) {
                    throw new Call.ApiError(400, 4101, "Username already exists", "username");
                }
                if (email.equalsIgnoreCase(Json.str(other, "email"))) {
                    throw new Call.ApiError(400, 4102, "Email already exists", "email");
                }
            }
            JsonObject profile = body.has("profile") && body.get("profile").isJsonObject()
                    ? body.getAsJsonObject("profile") : new JsonObject();
            for (String field : new String[]{"username", "email", "first_name", "last_name", "salutation"}) {
                if (body.has(field)) {
                    profile.add(field, body.get(field));
                }
            }
            if (body.has("projectId")) {
                profile.add("project", body.get("projectId"));
            }
            if (!profile.has("settings")) {
                profile.add("settings", new JsonObject()); // every profile has its settings (UserProfile reads them)
            }
            profile = store.create("profile", profile, null);
            JsonObject user = new JsonObject();
            user.addProperty("username", username);
            user.addProperty("email", email);
            // No mail goes out from this machine, so the address counts as confirmed at once.
            user.addProperty("confirmed", true);
            user.addProperty("profile", Json.str(profile, "_id"));
            user = store.create("user", user, Json.str(profile, "_id"));
            JsonObject link = new JsonObject();
            link.addProperty("user", Json.str(user, "_id"));
            store.update(Json.str(profile, "_id"), link);
            setPassword(user, password);
            call.send(200, signIn(user));
        }
    }

    /**
     * A change of the member's own user or profile. The username and e-mail are the sign-in names,
     * kept alike on both documents, and no other user may hold them.
     */
    private void updateAccount(Call call) throws IOException {
        synchronized (store) {
            JsonObject changed = store.get(call.segment(2)).deepCopy();
            Store.apply(changed, call.body());
            JsonObject names = new JsonObject();
            for (String field : new String[]{"username", "email"}) {
                String value = Json.str(changed, field);
                if (value == null || value.equalsIgnoreCase(Json.str(store.get(call.member.userId()), field))) {
                    continue;
                }
                for (JsonObject other : store.all("user")) {
                    if (value.equalsIgnoreCase(Json.str(other, field))) {
                        throw "username".equals(field)
                                ? new Call.ApiError(400, 4101, "Username already exists", field)
                                : new Call.ApiError(400, 4102, "Email already exists", field);
                    }
                }
                names.addProperty(field, value);
            }
            JsonObject updated = store.update(call.segment(2), call.body());
            store.update(call.member.userId(), names);
            store.update(call.member.profileId(), names);
            call.send(200, Query.view(updated, call.query, store));
        }
    }

    /** The LoginResponse: tokens, the ids, the user and the profile. */
    JsonObject signIn(JsonObject user) {
        String userId = Json.str(user, "_id");
        String profileId = Json.str(user, "profile");
        Call.Session session = new Call.Session(newToken(), userId, profileId);
        sessions.put(session.token(), session);
        String refreshToken = newToken();
        refreshTokens.put(refreshToken, session);
        JsonObject out = new JsonObject();
        out.addProperty("token", session.token());
        out.addProperty("authentication", session.token());
        out.addProperty("refreshToken", refreshToken);
        out.addProperty("userId", userId);
        out.addProperty("profileId", profileId);
        out.add("user", store.get(userId).deepCopy());
        out.add("profile", store.get(profileId).deepCopy());
        return out;
    }

    /** A new token pair for a valid session or refresh token; the old session ends. */
    private void refresh(Call call) throws IOException {
        String token = call.header("x-access-token");
        String refreshToken = call.bodyString("refreshToken");
        Call.Session old = token == null ? null : sessions.remove(token);
        if (old == null && refreshToken != null) {
            old = refreshTokens.remove(refreshToken);
        }
        if (old == null || store.get(old.userId()) == null) {
            throw new Call.ApiError(401, 4301, "Session expired");
        }
        call.send(200, signIn(store.get(old.userId())));
    }

    private JsonObject username(Call call) throws IOException {
        String email = call.bodyString("email");
        for (JsonObject user : store.all("user")) {
            if (email != null && email.equalsIgnoreCase(Json.str(user, "email"))) {
                JsonObject out = new JsonObject();
                out.addProperty("username", Json.str(user, "username"));
                return out;
            }
        }
        throw new Call.ApiError(404, 4004, "No user with this e-mail");
    }

    /** No mail leaves this machine: the request is kept in the store, where a reset would start. */
    private void requestReset(Call call, JsonObject user) throws IOException {
        if (user == null) {
            throw new Call.ApiError(404, 4004, "No such user");
        }
        JsonObject request = new JsonObject();
        request.addProperty("user", Json.str(user, "_id"));
        request.addProperty("email", Json.str(user, "email"));
        store.create("passwordreset", request, Json.str(user, "profile"));
        JsonObject out = new JsonObject();
        out.addProperty("message", "A link to set a new password was sent to your e-mail address.");
        call.send(200, out);
    }

    private void changePassword(Call call) throws IOException {
        JsonObject user;
        String oldPassword = call.bodyString("oldPassword");
        if (call.member != null) {
            user = store.get(call.member.userId());
            if (oldPassword != null) {
                checkPassword(user, oldPassword);
            }
        } else {
            user = checkPassword(findUser(call.bodyString("username")), oldPassword);
        }
        String newPassword = call.bodyString("newPassword");
        if (isEmpty(newPassword)) {
            throw new Call.ApiError(400, 4001, "newPassword is needed");
        }
        setPassword(user, newPassword);
        call.send(200, new JsonObject());
    }

    /** Deletes the user, the profile, every document the member owns, and the member's sessions. */
    private void deleteAccount(Call call, JsonObject user) throws IOException {
        ownAccount(call, user);
        String userId = Json.str(user, "_id");
        String profileId = Json.str(user, "profile");
        store.ownedBy(profileId).values().forEach(docs -> docs.forEach(d -> store.delete(Json.str(d.getAsJsonObject(), "_id"))));
        store.delete(profileId);
        store.delete(userId);
        passwords.remove(userId);
        sessions.values().removeIf(s -> s.userId().equals(userId));
        refreshTokens.values().removeIf(s -> s.userId().equals(userId));
        call.send(200, new JsonObject());
    }

    private static void ownAccount(Call call, JsonObject user) {
        if (!call.requireMember().userId().equals(Json.str(user, "_id"))) {
            throw new Call.ApiError(403, 403, "Only the account's own member may do this");
        }
    }

    /** The user whose username or e-mail is given, or null. */
    private JsonObject findUser(String login) {
        for (JsonObject user : store.all("user")) {
            if (login != null && (login.equalsIgnoreCase(Json.str(user, "username"))
                    || login.equalsIgnoreCase(Json.str(user, "email")))) {
                return user;
            }
        }
        return null;
    }

    private JsonObject checkPassword(JsonObject user, String password) {
        String stored = user == null ? null : passwords.get(Json.str(user, "_id"));
        if (stored == null || password == null) {
            throw new Call.ApiError(400, 4406, "Wrong username or password");
        }
        String[] parts = stored.split(":");
        byte[] hash = hash(password, Base64.getDecoder().decode(parts[0]));
        if (!MessageDigest.isEqual(hash, Base64.getDecoder().decode(parts[1]))) {
            throw new Call.ApiError(400, 4406, "Wrong username or password");
        }
        return user;
    }

    private void setPassword(JsonObject user, String password) {
        byte[] salt = new byte[16];
        RANDOM.nextBytes(salt);
        Base64.Encoder b64 = Base64.getEncoder();
        passwords.put(Json.str(user, "_id"), b64.encodeToString(salt) + ":" + b64.encodeToString(hash(password, salt)));
    }

    private static byte[] hash(String password, byte[] salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, 10000, 256);
            return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String newToken() {
        byte[] bytes = new byte[24];
        RANDOM.nextBytes(bytes);
        return HexFormat.of().formatHex(bytes);
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
