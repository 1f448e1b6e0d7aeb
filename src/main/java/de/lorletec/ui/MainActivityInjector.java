/*
 * Static setters that write dependencies straight into MainActivity's fields, one field each.
 */
package de.lorletec.ui;

import com.google.gson.Gson;

import inject.InstanceProvider;

import app.profile.ProfileStore;

import app.feed.DeviceUuid;

public final class MainActivityInjector {

    /**
     * Despite its name, this sets deviceUuidFactory.
     */
    public static void setFragmentHolder(MainActivity instance, InstanceProvider<DeviceUuid> deviceUuidFactory) {
        instance.deviceUuidFactory = deviceUuidFactory;
    }

    public static void setGson(MainActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void setSessionStore(MainActivity instance, ProfileStore prefsDb) {
        instance.prefsDb = prefsDb;
    }
}
