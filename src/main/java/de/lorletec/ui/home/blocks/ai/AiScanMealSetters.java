/*
 * Writes service URLs straight into an AiScanMealActivity's webUtils field.
 */
package de.lorletec.ui.home.blocks.ai;

import app.feed.ServiceUrls;

public final class AiScanMealSetters {
    public static void setWebUtils(AiScanMealActivity activity, ServiceUrls webUtils) {
        activity.webUtils = webUtils;
    }
}
