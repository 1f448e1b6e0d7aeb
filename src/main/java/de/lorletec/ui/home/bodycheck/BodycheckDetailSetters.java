/*
 * Static setters that assign a profile store, a PusherManager and a Gson instance directly to a
 * BodycheckDetailActivity's fields. Each call replaces the field's previous value.
 */
package de.lorletec.ui.home.bodycheck;

import com.google.gson.Gson;

import app.profile.ProfileStore;

import app.pusher.PusherManager;

public final class BodycheckDetailSetters {
    public static void setPrefsDb(BodycheckDetailActivity activity, ProfileStore prefsDb) {
        activity.prefsDb = prefsDb;
    }

    public static void setPusherClient(BodycheckDetailActivity activity, PusherManager pusherClient) {
        activity.pusherClient = pusherClient;
    }

    public static void setGson(BodycheckDetailActivity activity, Gson gson) {
        activity.gson = gson;
    }

}
