/*
 * Assigns the api and settings fields of a given LockSyncJob from outside that class, with one
 * static setter each.
 */
package de.lorletec.api.job;

import app.api.TtLockApi;

import app.callback.UserSettings2;

public final class JobFieldsInjector {

    public static void setApi(LockSyncJob instance, TtLockApi api) {
        instance.api = api;
    }

    public static void setSettings(LockSyncJob instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
