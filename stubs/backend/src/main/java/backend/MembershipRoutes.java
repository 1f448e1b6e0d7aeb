// Part of the backend stand-in (stubs/backend/): the replaced backend's membership endpoints that
// do more than store and read: the member's contracts at the studio software (Magicline) with their
// idle periods (suspensions), the withdrawal of a suspension or of a cancellation, and the member's
// account balance there; the AI nutritionist's link, which needs a subscription bought through
// Google Play: Play is not reached here, so no purchase is verified and the link stays closed.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;

final class MembershipRoutes implements Routes {
    /** The contracts at the studio software, owned by their member; idle periods under "idlePeriods". */
    private static final String CONTRACTS = "contract";
    /** The member's account at the studio software: account_balance, consumption_credit, dunning_level. */
    private static final String ACCOUNTS = "account";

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
            case "GET balance" -> {
                List<JsonObject> accounts = store.all(ACCOUNTS).stream().filter(a -> me.equals(Json.str(a, "owner"))).toList();
                JsonObject account = accounts.isEmpty() ? new JsonObject() : accounts.get(0);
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
