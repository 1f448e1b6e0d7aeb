/*
 * Static setters that give an AiConversationJob its conversation, health and profile APIs and its
 * user settings by writing the job's package-private fields directly.
 */
package de.lorletec.core.jobs.conversation;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.ProfileApi;

/**
 * Each setter assigns one field and nothing else, so they can be called in any order with the same
 * result.
 */
public final class ConversationHealthProfileInjector {
    public static void injectApi(AiConversationJob instance, ConversationApi api) {
        instance.api = api;
    }

    public static void injectHealthApi(AiConversationJob instance, HealthApi healthApi) {
        instance.healthApi = healthApi;
    }

    public static void injectProfileApi(AiConversationJob instance, ProfileApi profileApi) {
        instance.profileApi = profileApi;
    }

    public static void injectSettings(AiConversationJob instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
