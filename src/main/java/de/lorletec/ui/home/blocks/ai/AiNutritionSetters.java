/*
 * Static setters that write service URLs and user settings straight into an
 * AiCaloriesHistoryFragment's fields, so outside code can supply them.
 */
package de.lorletec.ui.home.blocks.ai;

import app.callback.UserSettings2;

import app.feed.ServiceUrls;

public final class AiNutritionSetters {

    public static void setWebUtils(AiCaloriesHistoryFragment fragment, ServiceUrls webUtils) {
        fragment.webUtils = webUtils;
    }

    public static void setSettings(AiCaloriesHistoryFragment fragment, UserSettings2 settings) {
        fragment.settings = settings;
    }
}
