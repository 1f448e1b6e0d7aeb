/*
 * Static setters that write each injected dependency directly into a BuyProSubscriptionDialog
 * field: ServiceUrls into webUtils, UserSettings2 into settings, ProfileStore into repository.
 */
package de.lorletec.ui.professionals;

import app.callback.UserSettings2;
import app.feed.ServiceUrls;
import app.profile.ProfileStore;

public final class ProfessionalsFieldSetters {
    public static void setSource(BuyProSubscriptionDialog target, ServiceUrls value) {
        target.webUtils = value;
    }

    public static void setListener(BuyProSubscriptionDialog target, UserSettings2 value) {
        target.settings = value;
    }

    public static void setBinder(BuyProSubscriptionDialog target, ProfileStore value) {
        target.repository = value;
    }
}
