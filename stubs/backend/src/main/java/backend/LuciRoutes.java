// Part of the backend stand-in (stubs/backend/): sign-up and sign-in with a studio's contract data
// (the studio system "Luci"). POST auth/luci/register makes a member from a contract number, e-mail,
// birth date and studio; POST api/poi/{poiId}/luci-auth-link gives the address
// of the studio's web login (GET luci/login/{linkId}), whose form asks for the contract number and
// birth date and then sends the browser to the app's backlink with a one-time code; POST auth/luci
// with the studio as login and that code as password signs the member in.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

final class LuciRoutes implements Routes {
    private final Store store;
    private final AuthRoutes auth;

    LuciRoutes(Store store, AuthRoutes auth) {
        this.store = store;
        this.auth = auth;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("POST", 3) && call.path.equals("auth/luci/register")) {
            register(call);
        } else if (call.is("POST", 4) && "poi".equals(call.segment(1)) && "luci-auth-link".equals(call.segment(3))) {
            JsonObject link = new JsonObject();
            link.addProperty("poi", call.segment(2));
            link.addProperty("backlink", call.bodyString("backlink"));
            JsonObject out = new JsonObject();
            out.addProperty("url", "http://" + call.header("Host") + "/luci/login/" + Json.str(store.create("luci-link", link, null), "_id"));
            call.send(200, out);
        } else if (call.is("GET", 3) && "luci".equals(call.segment(0))) {
            webLogin(call, store.get(call.segment(2)));
        } else if (call.is("POST", 2) && call.path.equals("auth/luci")) {
            JsonObject code = store.get(call.bodyString("password"));
            if (code == null || !"luci-code".equals(store.collectionOf(Json.str(code, "_id")))
                    || !Json.str(code, "poi").equals(call.bodyString("login"))) {
                throw new Call.ApiError(400, 4406, "The studio login has expired");
            }
            store.delete(Json.str(code, "_id"));
            call.send(200, auth.signIn(store.get(Json.str(code, "user"))));
        } else {
            return false;
        }
        return true;
    }

    private void register(Call call) throws IOException {
        String poi = call.bodyString("poi");
        String contract = call.bodyString("login");
        if (poi == null || store.get(poi) == null || contract == null || call.bodyString("birthday") == null) {
            throw new Call.ApiError(400, 4001, "Studio, contract number and birth date are needed");
        }
        if (member(poi, contract, call.bodyString("birthday")) != null) {
            throw new Call.ApiError(400, 4101, "This contract is registered already");
        }
        JsonObject profile = new JsonObject();
        profile.addProperty("email", call.bodyString("email"));
        profile.addProperty("username", call.bodyString("email"));
        profile.addProperty("poi", poi);
        profile = store.create("profile", profile, null);
        JsonObject user = new JsonObject();
        user.addProperty("username", call.bodyString("email"));
        user.addProperty("email", call.bodyString("email"));
        user.addProperty("confirmed", true);
        user.addProperty("profile", Json.str(profile, "_id"));
        user.addProperty("luci_poi", poi);
        user.addProperty("luci_contract", contract);
        user.addProperty("luci_birthday", call.bodyString("birthday"));
        user.addProperty("luci_consent", Boolean.parseBoolean(call.bodyString("consent")));
        user = store.create("user", user, Json.str(profile, "_id"));
        JsonObject owner = new JsonObject();
        owner.addProperty("user", Json.str(user, "_id"));
        store.update(Json.str(profile, "_id"), owner);
        call.send(200, new JsonObject());
    }

    /** The studio's login page: a form without its fields, or with a matching contract the way back to the app. */
    private void webLogin(Call call, JsonObject link) throws IOException {
        if (link == null) {
            throw new Call.ApiError(404, 4004, "No such login");
        }
        JsonObject user = member(Json.str(link, "poi"), call.query.get("contract"), call.query.get("birthday"));
        String page;
        if (user == null) {
            page = "<form method=\"get\"><input name=\"contract\" placeholder=\"Contract number\">"
                    + "<input name=\"birthday\" placeholder=\"YYYY-MM-DD\"><button>Log in</button></form>";
        } else {
            JsonObject code = new JsonObject();
            code.addProperty("poi", Json.str(link, "poi"));
            code.addProperty("user", Json.str(user, "_id"));
            String back = Json.str(link, "backlink") + "/" + Json.str(store.create("luci-code", code, null), "_id");
            page = "<meta http-equiv=\"refresh\" content=\"0;url=" + back + "\"><a href=\"" + back + "\">Back to the app</a>";
        }
        call.sendBytes(200, "text/html; charset=utf-8", ("<html><body>" + page + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private JsonObject member(String poi, String contract, String birthday) {
        for (JsonObject user : store.all("user")) {
            if (poi != null && poi.equals(Json.str(user, "luci_poi")) && contract != null && contract.equals(Json.str(user, "luci_contract"))
                    && birthday != null && birthday.equals(Json.str(user, "luci_birthday"))) {
                return user;
            }
        }
        return null;
    }
}
