// Part of the backend stand-in (stubs/backend/): the replaced backend's membership endpoints that
// do more than store and read: the member's contracts at the studio software (Magicline) with their
// idle periods (suspensions), the withdrawal of a suspension or of a cancellation, and the member's
// account balance, referral code and challenge image there; the members of a family membership, and
// the withdrawal of a membership request (suspension or cancellation) outside the studio software, and the count of the member's
// open membership fees there (shop orders of type "membership" with status "payable"); the AI nutritionist's link,
// which needs a subscription bought through Google Play: Play is not reached here, so no purchase
// is verified and the link stays closed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.List;

final class MembershipRoutes implements Routes {
    /** The contracts at the studio software, owned by their member; idle periods under "idlePeriods". */
    private static final String CONTRACTS = "contract";
    /** The member's account at the studio software: account_balance, consumption_credit, dunning_level. */
    private static final String ACCOUNTS = "account";
    /** A family membership's other members: profile, username, email, first_name, last_name, files. */
    private static final String MEMBERS = "members";

    private final Store store;

    MembershipRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (call.is("GET", 3) && call.path.equals("api/calculate/link")) {
            call.requireMember();
            call.send(200, new JsonObject());
            return true;
        }
        if (call.is("POST", 3) && call.path.equals("api/calculate/subscription")) {
            throw new Call.ApiError(402, 4402, "The purchase could not be verified with Google Play");
        }
        if (call.is("GET", 4) && call.path.equals("api/shop/order/membership-payable")) {
            String me = call.requireMember().profileId();
            call.send(200, new JsonPrimitive(store.all("shoporder").stream().filter(o -> me.equals(Json.str(o, "owner"))
                    && "membership".equals(Json.str(o, "type")) && "payable".equals(Json.str(o, "status"))).count()));
            return true;
        }
        if (call.path.startsWith("api/membership/") && "members".equals(call.segment(3))) {
            return members(call);
        }
        if (call.is("PATCH", 3) && call.segment(1).equals("membershiprequest")) {
            call.requireMember();
            JsonObject request = store.update(call.segment(2), call.body());
            if (request == null) {
                throw new Call.ApiError(404, 4004, "Not found: " + call.segment(2));
            }
            if ("disapproved".equals(Json.str(request, "approve_status"))) {
                withdrawRequest(call.segment(2));
            }
            call.send(200, request);
            return true;
        }
        if (!call.path.startsWith("api/magicline/")) {
            return false;
        }
        String me = call.requireMember().profileId();
        switch (call.method + " " + call.segment(2)) {
            case "GET contract" -> call.send(200, contracts(me));
            case "GET get_contract_idle_period" -> call.send(200, idlePeriods(contract(me, call.query.get("contractId"))));
            case "POST withdraw_contract_idle_period" -> {
                JsonObject contract = contract(me, call.bodyString("contractId"));
                JsonArray kept = new JsonArray();
                for (JsonElement period : periods(contract)) {
                    if (!period.getAsJsonObject().get("id").getAsString().equals(call.bodyString("idlePeriodId"))) {
                        kept.add(period);
                    }
                }
                JsonObject change = new JsonObject();
                change.add("idlePeriods", kept);
                store.update(Json.str(contract, "_id"), change);
                call.send(200, new JsonObject());
            }
            case "POST withdraw_ordinary_contract_cancelation" -> {
                JsonObject change = new JsonObject();
                change.add("cancelationDate", com.google.gson.JsonNull.INSTANCE);
                change.add("cancelationStatus", com.google.gson.JsonNull.INSTANCE);
                store.update(Json.str(contract(me, call.bodyString("contractId")), "_id"), change);
                call.send(200, new JsonObject());
            }
            // the member's referral code and "your year" challenge image there, one object each
            case "GET referral_code" -> call.send(200, accountValue(me, "code"));
            case "GET challenge-image" -> call.send(200, accountValue(me, "challenge_image"));
            case "GET balance" -> {
                JsonObject account = account(me);
                JsonObject out = new JsonObject();
                out.addProperty("account_balance", account.has("account_balance") ? account.get("account_balance").getAsDouble() : 0);
                out.addProperty("consumption_credit", account.has("consumption_credit") ? account.get("consumption_credit").getAsDouble() : 0);
                out.add("dunning_level", account.get("dunning_level"));
                call.send(200, out);
            }
            default -> {
                return false;
            }
        }
        return true;
    }

    /**
     * The members a family membership holds besides its owner, under "members": listed, added by
     * their e-mail with their documents (kept as "document"s, named in the member's "files"), given
     * more documents, and removed. A profile that holds a membership already cannot be added.
     */
    private boolean members(Call call) throws IOException {
        call.requireMember();
        JsonObject membership = store.get(call.segment(2));
        if (membership == null || !"membership".equals(store.collectionOf(call.segment(2)))) {
            throw new Call.ApiError(404, 1404, "No membership " + call.segment(2));
        }
        JsonArray members = membership.has(MEMBERS) ? membership.getAsJsonArray(MEMBERS).deepCopy() : new JsonArray();
        JsonObject member = null;
        String profileId = call.segment(4);
        for (JsonElement m : members) {
            if (m.getAsJsonObject().get("profile").getAsString().equals(profileId)) {
                member = m.getAsJsonObject();
            }
        }
        switch (call.method) {
            case "GET" -> {
                call.send(200, members);
                return true;
            }
            case "POST" -> {
                if (profileId == null) {
                    String email = call.bodyString("email");
                    JsonObject profile = store.all("profile").stream()
                            .filter(p -> email != null && email.equalsIgnoreCase(Json.str(p, "email"))).findFirst()
                            .orElseThrow(() -> new Call.ApiError(404, 1404, "No member with the e-mail " + email));
                    if (Json.str(profile, "membership") != null) {
                        throw new Call.ApiError(400, 5073, "The member has a membership already");
                    }
                    member = new JsonObject();
                    for (String field : new String[]{"username", "email", "first_name", "last_name"}) {
                        member.add(field, profile.get(field));
                    }
                    member.addProperty("profile", Json.str(profile, "_id"));
                    member.add("files", new JsonArray());
                    members.add(member);
                    JsonObject joined = new JsonObject();
                    joined.addProperty("membership", Json.str(membership, "_id"));
                    store.update(Json.str(profile, "_id"), joined);
                } else if (member == null) {
                    throw new Call.ApiError(404, 1404, "No member " + profileId);
                }
                JsonElement files = call.bodyObject().get("files");
                for (JsonElement file : files != null && files.isJsonArray() ? files.getAsJsonArray() : new JsonArray()) {
                    store.create("document", file.getAsJsonObject().deepCopy(), Json.str(member, "profile"));
                    member.getAsJsonArray("files").add(Json.str(file.getAsJsonObject(), "file_name"));
                }
            }
            case "DELETE" -> {
                if (member == null) {
                    throw new Call.ApiError(404, 1404, "No member " + profileId);
                }
                members.remove(member);
                JsonObject left = new JsonObject();
                left.add("membership", com.google.gson.JsonNull.INSTANCE);
                store.update(profileId, left);
            }
            default -> {
                return false;
            }
        }
        JsonObject change = new JsonObject();
        change.add(MEMBERS, members);
        store.update(Json.str(membership, "_id"), change);
        call.send(200, member);
        return true;
    }

    /** A withdrawn (disapproved) request no longer suspends or cancels the membership that holds it. */
    private void withdrawRequest(String requestId) {
        for (JsonObject membership : store.all("membership")) {
            JsonObject change = new JsonObject();
            JsonElement suspensions = membership.get("suspensions");
            if (suspensions != null && suspensions.isJsonArray()) {
                JsonArray kept = new JsonArray();
                for (JsonElement s : suspensions.getAsJsonArray()) {
                    if (!requestId.equals(Json.str(s.getAsJsonObject(), "membership_request"))) {
                        kept.add(s);
                    }
                }
                change.add("suspensions", kept);
            }
            if (requestId.equals(Json.str(membership, "cancellation_request"))) {
                change.add("cancellation_request", com.google.gson.JsonNull.INSTANCE);
                change.add("cancellation_date", com.google.gson.JsonNull.INSTANCE);
            }
            if (change.size() > 0) {
                store.update(Json.str(membership, "_id"), change);
            }
        }
    }

    /** The member's account at the studio software (documents "account"), empty while there is none. */
    private JsonObject account(String me) {
        List<JsonObject> accounts = store.all(ACCOUNTS).stream().filter(a -> me.equals(Json.str(a, "owner"))).toList();
        return accounts.isEmpty() ? new JsonObject() : accounts.get(0);
    }

    /** One value of the member's account, as the only field of an object (none while the account holds none). */
    private JsonObject accountValue(String me, String name) {
        JsonObject out = new JsonObject();
        if (account(me).has(name)) {
            out.add(name, account(me).get(name));
        }
        return out;
    }

    /** The member's contracts that have not ended. */
    private JsonArray contracts(String me) {
        JsonArray out = new JsonArray();
        String now = Store.now();
        for (JsonObject c : store.all(CONTRACTS)) {
            String end = Json.str(c, "endDate");
            if (me.equals(Json.str(c, "owner")) && (end == null || end.compareTo(now) > 0)) {
                c.remove("idlePeriods");
                out.add(c);
            }
        }
        return out;
    }

    private JsonObject contract(String me, String id) {
        JsonObject contract = id == null ? null : store.get(id);
        if (contract == null || !CONTRACTS.equals(store.collectionOf(id)) || !me.equals(Json.str(contract, "owner"))) {
            throw new Call.ApiError(404, 4404, "No contract " + id);
        }
        return contract;
    }

    private static JsonArray periods(JsonObject contract) {
        JsonElement periods = contract.get("idlePeriods");
        return periods != null && periods.isJsonArray() ? periods.getAsJsonArray() : new JsonArray();
    }

    /** The contract's idle periods: those that have ended, and the current and coming ones. */
    private static JsonObject idlePeriods(JsonObject contract) {
        JsonArray past = new JsonArray();
        JsonArray coming = new JsonArray();
        String now = Store.now();
        for (JsonElement period : periods(contract)) {
            String end = Json.str(period.getAsJsonObject(), "endDate");
            (end != null && end.compareTo(now) < 0 ? past : coming).add(period);
        }
        JsonObject out = new JsonObject();
        out.add("pastIdlePeriods", past);
        out.add("currentAndUpcomingIdlePeriods", coming);
        return out;
    }
}
