/*
 * Static setters that write a profile store, user settings and service URLs straight into an
 * AiComingSoonBlock's fields from outside the block.
 */
package de.lorletec.ui.home.blocks.ai;

import app.profile.ProfileStore;

import app.callback.UserSettings2;

import app.feed.ServiceUrls;

public final class AiAnalysisSetters {

    public static void setPrefsDb(AiComingSoonBlock block, ProfileStore prefsDb) {
        block.prefsDB = prefsDb;
    }

    public static void setSettings(AiComingSoonBlock block, UserSettings2 settings) {
        block.settings = settings;
    }

    public static void setWebUtils(AiComingSoonBlock block, ServiceUrls webUtils) {
        block.webUtils = webUtils;
    }
}
