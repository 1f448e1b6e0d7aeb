/*
 * Assigns a GlideUtils instance to the adapter's package-private imageLoader field, which bindData
 * uses to load avatars.
 */
package de.lorletec.ui.livestreams.adapters;

import images.GlideUtils;

public final class LivestreamsUsersAdapterInjector {

    public static void injectImageLoader(LivestreamsUsersAdapter target, GlideUtils imageLoader) {
        target.imageLoader = imageLoader;
    }

}
