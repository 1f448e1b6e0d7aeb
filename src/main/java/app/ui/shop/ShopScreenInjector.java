/*
 * Each static setter writes one of the shop fragment's fields: service URLs, user settings or the
 * bus manager.
 */
package app.ui.shop;

import app.callback.UserSettings2;
import app.feed.ServiceUrls;

/**
 * Sets ShopScreenFragment's injected fields.
 */
public final class ShopScreenInjector {

    private ShopScreenInjector() {
    }

    public static void injectServiceUrls(ShopScreenFragment instance, ServiceUrls value) {
        // ServiceUrls goes into the field named webUtils.
        instance.webUtils = value;
    }

    public static void injectSettings(ShopScreenFragment instance, UserSettings2 value) {
        instance.settings = value;
    }

    public static void injectBusManager(ShopScreenFragment instance, de.lorletec.core.jobs.BusManager value) {
        instance.busManager = value;
    }
}
