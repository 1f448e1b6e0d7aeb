/*
 * Static setters that give a ConversationMessagesJob its conversation, health, POI and profile
 * APIs and its user settings. Each one assigns a single package-private field and nothing else.
 */
package de.lorletec.core.jobs.conversation;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * The setters are independent, so they can be called in any order, and a later call replaces the
 * value an earlier one set.
 */
public final class PoiHealthProfileInjector {
    public static void injectApi(ConversationMessagesJob instance, ConversationApi api) {
        instance.api = api;
    }

    public static void injectHealthApi(ConversationMessagesJob instance, HealthApi healthApi) {
        instance.healthApi = healthApi;
    }

    public static void injectPoiApi(ConversationMessagesJob instance, PoiApi poiApi) {
        instance.poiApi = poiApi;
    }

    public static void injectProfileApi(ConversationMessagesJob instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }

    public static void injectSettings(ConversationMessagesJob instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
