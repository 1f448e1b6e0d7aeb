/*
 * Lets code outside WoymEditAdapter set the adapter's imageLoader field to a given GlideUtils.
 */
package woym;

import images.GlideUtils;

/**
 * Sets WoymEditAdapter's injected fields.
 */
public final class WoymEditInjector {

    private WoymEditInjector() {
    }

    public static void setGlideUtils(WoymEditAdapter instance, GlideUtils value) {
        instance.imageLoader = value;
    }
}
