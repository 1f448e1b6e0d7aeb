// Part of the backend stand-in (stubs/backend/): a member's private information (bank accounts,
// passport number), kept as the member's own document of the collection profile-info
// (api/profile-info) and read as one object through api/profiles/{profileId}/private-info.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;

final class ProfileRoutes implements Routes {
    private final Store store;

    ProfileRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        if (!call.is("GET", 4) || !"private-info".equals(call.segment(3))
                || !"profile".equals(Store.collection(call.segment(1)))) {
            return false;
        }
        if (!call.segment(2).equals(call.requireMember().profileId())) {
            throw new Call.ApiError(403, 403, "Only the member may read the member's private information");
        }
        for (JsonObject info : store.all("profile-info")) {
            if (call.member.profileId().equals(Json.str(info, "owner"))) {
                call.send(200, Query.view(info, call.query, store));
                return true;
            }
        }
        call.send(200, new JsonObject());
        return true;
    }
}
