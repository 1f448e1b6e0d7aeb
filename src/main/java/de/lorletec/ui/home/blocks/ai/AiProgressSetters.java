/*
 * Static setters that assign a profile store, a PusherManager and a Gson instance directly to an
 * AiProgressActivity's fields. Each call replaces the value held before.
 */
package de.lorletec.ui.home.blocks.ai;

import com.google.gson.Gson;

import app.profile.ProfileStore;

import app.pusher.PusherManager;

public final class AiProgressSetters {

    public static void setPrefsDb(AiProgressActivity activity, ProfileStore prefsDb) {
        activity.prefsDb = prefsDb;
    }

    public static void setPusherClient(AiProgressActivity activity, PusherManager pusherClient) {
        activity.pusherClient = pusherClient;
    }

    public static void setGson(AiProgressActivity activity, Gson gson) {
        activity.gson = gson;
    }
}
