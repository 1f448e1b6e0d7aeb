package de.lorletec.core.api.service;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.DeviceManager;

import logging.Logger2;

import app.nav.PreferenceStore;

import app.notify.NotificationHelper;

import app.payload.EmptyBody;

import com.google.android.gms.tasks.Tasks;

import app.util2.EmptyChecks;
import app.util2.ReflectUtils;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;

import de.lorletec.api.ApiException;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.api.interfaces.DeviceApi;

import device.registration.DeviceRegistration;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Handles backend device records for push messaging: lookup or creation, platform and topic
 * subscriptions, and logout. The device id is cached in prefs under "API_DEVICE_ID".
 */
public class DevicesService implements DeviceManager {

    private static final String TAG = "DBG." + DevicesService.class.getSimpleName();
    private static final boolean DEBUG = false;

    private final DeviceApi api;
    private final PreferenceStore prefs;

    public DevicesService(DeviceApi api, PreferenceStore prefs) {
        this.api = api;
        this.prefs = prefs;
    }

    /**
     * Make sure the GCM sender id of the Firebase options is the expected one.
     */
    private void ensureGcmProjectNumberCorrect() {
        FirebaseOptions firebaseOptions = FirebaseApp.getInstance().getOptions();
        // The field is overwritten only when it differs, so later calls make no change. This
        // relies on FirebaseOptions having a field named gcmSenderId.
        if (!"YOUR_GCM_SENDER_ID".equals(firebaseOptions.getGcmSenderId())) {
            // replace the sender id via reflection
            ReflectUtils.setFieldValue(firebaseOptions, "gcmSenderId", "YOUR_GCM_SENDER_ID");
        }
    }

    /**
     * Returns the devices of the given owner; an empty token is sent as "$null".
     */
    private List<BaseIdModel> getDevices(String profileId, String token) {
        // Null and empty tokens map to the same query value.
        if (EmptyChecks.isEmptyString(token)) token = "$null";
        return api.getForOwner(profileId, token).data;
    }

    /**
     * Subscribes the device to the platform's push messages.
     */
    private boolean subscribeToPlatform(String deviceId) {
        try {
            // Only the first platform type returned is used. An empty result means no subscription
            // is made.
            List<BaseIdModel> platformTypes = api.get(DeviceApi.PlatformType.GCM, "prj::80555e54-d9db-4e81-a62c-e5cd85687675").data;
            if (EmptyChecks.isEmptyCollection(platformTypes)) {
                return false;
            }

            // get token from firebase
            ensureGcmProjectNumberCorrect();
            // A failure or timeout while waiting for the token ends in the catch below, and the
            // method returns false.
            String token = Tasks.await(FirebaseMessaging.getInstance().getToken(), 15, TimeUnit.SECONDS);

            if (EmptyChecks.isEmptyString(token)) {
                return false;
            }

            api.subscribeToPlatform(platformTypes.get(0)._id, deviceId, new DeviceApi.PostPlatformSubscriptionBody(token));
            return true;
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return false;
    }

    /**
     * Subscribes the device to SNS topics.
     */
    private void subscribeToTopics(String deviceId) {
        try {
            api.subscribeDeviceToSns(new EmptyBody(), deviceId);
        } catch (ApiException e) {
            Logger2.logError(e);
        }
    }

    /**
     * Subscribes and/or stores the device instance in the backend.
     *
     * @return deviceId or null if it could not be created
     */
    @Override
    public String getOrCreateDevice(Context context, String token, String profileId, boolean forceTopics) {
        // With forceTopics set and the topics flag already stored, this returns null without any
        // backend call. So null here does not always mean failure.
        if (forceTopics && prefs.hasTopicsSubscriptionFlag()) {
            return null;
        }

        BaseIdModel device = getOrCreateDevice(profileId, token);
        if (device == null || EmptyChecks.isEmptyString(device._id)) {
            return null;
        }
        // Channels are created only once a device id exists. The second argument is the inverse of
        // forceTopics.
        NotificationHelper.createChannels(context, !forceTopics);

        // The device id is saved even if the push subscription fails. The subscription entry is
        // added only on success. Both are committed together by the single apply() below.
        SharedPreferences.Editor editor = prefs.edit();
        // save for later
        editor.putString("API_DEVICE_ID", device._id);

        // subscribe to platform messages and SNS topics
        if (subscribeToPNs(device._id)) {
            editor.putLong("TOPICS_SUBSCRIPTION_TIME", 1);
        }

        editor.apply();
        return device._id;
    }

    /**
     * Returns the deviceId stored in the preferences. If there is none, it creates it,
     * which needs a valid firebase token and a stored profile id.
     *
     * @return deviceId or null if it could not be created
     */
    @Override
    public String getOrCreateDeviceCheckin(Context context, String token) {
        // A cached id wins. The token and profile id are needed only when nothing is cached yet.
        String deviceId = prefs.getUserName("API_DEVICE_ID");
        if (!EmptyChecks.isEmptyString(deviceId)) {
            return deviceId;
        }

        if (EmptyChecks.isEmptyString(token)) {
            return null;
        }

        String profileId = prefs.getUserName("PROFILE_ID");
        if (EmptyChecks.isEmptyString(profileId)) {
            return null;
        }

        // now we have the token and a valid profile id
        deviceId = getOrCreateDevice(context, token, profileId, false);
        if (EmptyChecks.isEmptyString(deviceId)) {
            return null;
        }

        return deviceId;
    }

    /**
     * Logs off all devices of the given profile.
     */
    @Override
    public List<BaseIdModel> logoffAllDevices(String apiProfileId, String jrProfileId) {
        // null as the excepted id means every device of the profile is logged off, the current one
        // included.
        return logoffAllDevices(null, apiProfileId, jrProfileId);
    }

    @Override
    public void logoutCurrentDevice(String deviceId) {
        if (EmptyChecks.isEmptyString(deviceId)) {
            return;
        }

        try {
            api.deviceLogout(deviceId);
        } catch (ApiException e) {
            Logger2.logError(e);
        }
    }

    @Override
    public boolean subscribeToPNs(String deviceId) {
        if (EmptyChecks.isEmptyString(deviceId)) {
            return false;
        }

        boolean out = subscribeToPlatform(deviceId);

        // topics only after a successful platform subscription
        if (out) {
            subscribeToTopics(deviceId);
        }

        return out;
    }

    /**
     * Logs off all devices of the given profile, except the given device.
     */
    @Override
    public List<BaseIdModel> logoffAllDevices(String exceptDeviceId, String apiProfileId, String jrProfileId) {
        try {
            // jrProfileId fills the token argument of getDevices, so an empty value is sent as
            // "$null".
            List<BaseIdModel> others = getDevices(apiProfileId, jrProfileId);
            if (!EmptyChecks.isEmptyCollection(others)) {
                // If one logout throws, the loop stops in the catch and null is returned. Logouts
                // already made stay done.
                for (BaseIdModel d : others) {
                    if (exceptDeviceId != null && exceptDeviceId.equals(d._id)) {
                        continue;
                    }
                    api.deviceLogout(d._id);
                }
            }
            // Returns the full list, including any skipped device.
            return others;
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return null;
    }

    /**
     * Posts device to API or gets it
     */
    private BaseIdModel getOrCreateDevice(String profileId, String token) {
        try {
            // An existing device for this owner and token is reused, taking only the first one.
            List<BaseIdModel> devices = getDevices(profileId, token);

            if (!EmptyChecks.isEmptyCollection(devices)) {
                return devices.get(0);
            }

            // register with the API
            String vcode = "3.25.44.0";
            // Otherwise a new record is registered under the fixed project id with the hard-coded
            // version code.
            return api.create(DeviceRegistration.create(profileId, vcode), "prj::80555e54-d9db-4e81-a62c-e5cd85687675").data;
        } catch (Exception e) {
            Logger2.logError(e);
        }
        return null;
    }

}
