package app.feed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * This installation's device id, sent when the app registers or logs off a device: made once and
 * kept in the app's preferences.
 */
public class DeviceUuid {

    private final SharedPreferences prefs;

    public DeviceUuid(Context context) {
        this.prefs = context.getSharedPreferences("device_uuid", Context.MODE_PRIVATE);
    }

    public synchronized String getUuid() {
        String uuid = prefs.getString("DEVICE_UUID", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs.edit().putString("DEVICE_UUID", uuid).apply();
        }
        return uuid;
    }
}
