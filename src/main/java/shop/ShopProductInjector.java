/*
 * Each static method writes one ShopProductLoader field and replaces any earlier value, storing
 * null as given.
 */
package shop;

import app.callback.UserSettings2;
import de.lorletec.core.api.interfaces.ShopApi;

/**
 * Sets ShopProductLoader's injected fields.
 */
public final class ShopProductInjector {

    /**
     * No instances are made; only the static methods are used.
     */
    private ShopProductInjector() {
    }

    /**
     * The value goes into the loader's api field.
     */
    public static void injectShopApi(ShopProductLoader instance, ShopApi value) {
        instance.api = value;
    }

    public static void injectUserSettings(ShopProductLoader instance, UserSettings2 value) {
        instance.settings = value;
    }
}
