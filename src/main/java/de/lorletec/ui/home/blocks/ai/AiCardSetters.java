/*
 * Writes service URLs straight into a ManualEnterMealFragment's webUtils field.
 */
package de.lorletec.ui.home.blocks.ai;

import app.feed.ServiceUrls;

public final class AiCardSetters {

    public static void setWebUtils(ManualEnterMealFragment ai, ServiceUrls webUtils) {
        ai.webUtils = webUtils;
    }
}
