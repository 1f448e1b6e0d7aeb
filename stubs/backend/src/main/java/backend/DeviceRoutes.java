// Part of the backend stand-in (stubs/backend/): the replaced backend's push registration of a
// member's devices (the devices and the push platforms, api/device and api/sns/platforms, are
// documents of the generic store): api/sns/platforms/{id}/subscribe/{deviceId} keeps the
// device's push token, api/sns/subscribe/{deviceId} and api/sns/topics/{id}/subscribe/{deviceId}
// subscribe it to the project's topics, api/devices/{deviceId}/logout ends its pushes. No push
// service is reached from this machine: the subscriptions are kept on the device document.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;

final class DeviceRoutes implements Routes {
    private final Store store;

    DeviceRoutes(Store store) {
        this.store = store;
    }

    @Override
    public boolean handle(Call call) throws IOException {
        JsonObject change = new JsonObject();
        String deviceId;
        if (call.is("POST", 6) && call.path.startsWith("api/sns/platforms/") && "subscribe".equals(call.segment(4))) {
            deviceId = call.segment(5);
            change.addProperty("platform", call.segment(3));
            change.add("push_token", call.bodyObject().get("token"));
        } else if (call.is("POST", 4) && call.path.startsWith("api/sns/subscribe/")) {
            deviceId = call.segment(3);
            JsonArray topics = new JsonArray();
            store.all("snstopic").forEach(topic -> topics.add(Json.str(topic, "_id")));
            change.add("topics", topics);
        } else if (call.is("POST", 6) && call.path.startsWith("api/sns/topics/") && "subscribe".equals(call.segment(4))) {
            deviceId = call.segment(5);
            JsonObject device = device(call, deviceId);
            JsonArray topics = device.has("topics") ? device.getAsJsonArray("topics") : new JsonArray();
            if (!topics.contains(new JsonPrimitive(call.segment(3)))) {
                topics.add(call.segment(3));
            }
            change.add("topics", topics);
        } else if (call.is("POST", 4) && call.path.startsWith("api/devices/") && "logout".equals(call.segment(3))) {
            deviceId = call.segment(2);
            change.add("push_token", null);
            change.add("topics", new JsonArray());
        } else {
            return false;
        }
        device(call, deviceId);
        call.send(200, store.update(deviceId, change));
        return true;
    }

    /** The member's own device document. */
    private JsonObject device(Call call, String deviceId) {
        JsonObject device = store.get(deviceId);
        if (device == null || !call.requireMember().profileId().equals(Json.str(device, "owner"))) {
            throw new Call.ApiError(404, 4004, "No such device " + deviceId);
        }
        return device;
    }
}
