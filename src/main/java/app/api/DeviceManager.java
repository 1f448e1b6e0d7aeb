/*
 * Device contract keyed by project: get or create a device id, with a check-in variant, log off
 * all devices, log out the current one, and subscribe to push notifications.
 */
package app.api;

import android.content.Context;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.List;

public interface DeviceManager {

    String getOrCreateDevice(Context context, String deviceId, String projectId, boolean checkin);

    String getOrCreateDeviceCheckin(Context context, String projectId);

    List<BaseIdModel> logoffAllDevices(String deviceId, String projectId);

    List<BaseIdModel> logoffAllDevices(String deviceId, String projectId, String deleteCheckInsForDeviceWithId);

    void logoutCurrentDevice(String pjId);

    boolean subscribeToPNs(String projectId);
}
