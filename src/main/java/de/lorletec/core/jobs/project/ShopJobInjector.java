/*
 * Static setters that place a UserSettings2 and a ShopApi into the settings and shopApi fields of
 * a CustomerJob.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.interfaces.ShopApi;

import app.callback.UserSettings2;

public final class ShopJobInjector {
    public static void setSettings(CustomerJob customerJob, UserSettings2 userSettings2) {
        customerJob.settings = userSettings2;
    }

    public static void setShopApi(CustomerJob customerJob, ShopApi shopApi) {
        customerJob.shopApi = shopApi;
    }
}
