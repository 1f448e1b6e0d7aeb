/*
 * Writes the ConversationApi, profile store and user settings into ConversationListJob's
 * package-private fields. The store and settings drive the pro-user handling, and the API fetches
 * the page.
 */
package de.lorletec.core.jobs.conversation;

import app.callback.UserSettings2;
import app.profile.ProfileStore;
import de.lorletec.core.api.interfaces.ConversationApi;

public final class ConversationListJobInjector {
    public static void injectApi(ConversationListJob instance, ConversationApi api) {
        instance.api = api;
    }

    public static void injectPrefsDB(ConversationListJob instance, ProfileStore prefsDB) {
        instance.prefsDB = prefsDB;
    }

    public static void injectSettings(ConversationListJob instance, UserSettings2 settings) {
        instance.settings = settings;
    }
}
