package de.lorletec.ui;

import com.google.gson.Gson;

import inject.InstanceProvider;

import app.profile.ProfileStore;

import app.feed.DeviceUuid;

/**
 * Sets MainActivity's own injected fields.
 */
public final class MainActivityInjector {

    public static void setFragmentHolder(MainActivity instance, InstanceProvider<DeviceUuid> deviceUuidFactory) {
        instance.deviceUuidFactory = deviceUuidFactory;
    }

    public static void injectGson(MainActivity instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectProfileStore(MainActivity instance, ProfileStore prefsDb) {
        instance.prefsDb = prefsDb;
    }
}
