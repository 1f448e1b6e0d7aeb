/*
 * Gson model of a device registration. Its create factory fills it from the given identifier and
 * app version plus the Android Build constants.
 */
package device.registration;

import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeviceRegistration {

    /**
     * The only public field. create leaves it unset, so a new registration carries a null _id.
     */
    @SerializedName("_id")
    public String _id;

    @SerializedName("device_id")
    private String device_id;
    @SerializedName("device_name")
    private String device_name;
    @SerializedName("device_os")
    private String device_os;
    @SerializedName("device_version")
    private String device_version;
    @SerializedName("apps_installed")
    private List<AppItem> apps_installed;
    @SerializedName("approved")
    private Boolean approved;

    public static DeviceRegistration create (String deviceIdentifier, String appVersion) {
        DeviceRegistration registration = new DeviceRegistration();

        registration.device_id = deviceIdentifier;
        registration.device_name = Build.MANUFACTURER + " " + Build.MODEL;
        registration.device_version = String.valueOf(Build.VERSION.SDK_INT);
        registration.device_os = "Android";
        // The app list always holds one entry, titled fitness, with the given version.
        registration.apps_installed = new ArrayList<>(1);
        registration.apps_installed.add(new AppItem("fitness", appVersion));
        // Every new registration starts unapproved.
        registration.approved = false;

        return registration;
    }
}
