/*
 * Lets the injection code assign the adapter's package-private image loader.
 */
package app.mibenix;

import images.GlideUtils;

public final class AvatarListAdapterInjector {
    public static void setImageLoader(AvatarListAdapter instance, GlideUtils imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
