package device.registration;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import json.JsonName;

public class DeviceRegistration {

    /**
     * create never sets _id, so it is null on a fresh registration.
     */
    @JsonName("_id")
    public String _id;

    @JsonName("device_id")
    private String device_id;
    @JsonName("device_name")
    private String device_name;
    @JsonName("device_os")
    private String device_os;
    @JsonName("device_version")
    private String device_version;
    @JsonName("apps_installed")
    private List<AppItem> apps_installed;
    @JsonName("approved")
    private Boolean approved;

    /**
     * Builds an unapproved registration that lists exactly one app, "fitness", at appVersion.
     */
    public static DeviceRegistration create (String deviceIdentifier, String appVersion) {
        DeviceRegistration registration = new DeviceRegistration();

        registration.device_id = deviceIdentifier;
        // Manufacturer and model are joined by a single space.
        registration.device_name = Build.MANUFACTURER + " " + Build.MODEL;
        // The SDK level is stored as a decimal string; for example, 33 becomes "33".
        registration.device_version = String.valueOf(Build.VERSION.SDK_INT);
        registration.device_os = "Android";
        registration.apps_installed = new ArrayList<>(1);
        registration.apps_installed.add(new AppItem("fitness", appVersion));
        registration.approved = false;

        return registration;
    }
}
