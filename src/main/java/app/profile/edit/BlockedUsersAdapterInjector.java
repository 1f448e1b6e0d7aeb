/*
 * Static setters that give BlockedUsersAdapter its theme manager and image loader through
 * package-visible fields.
 */
package app.profile.edit;

import app.country.ThemeManager;

import images.GlideUtils;

public final class BlockedUsersAdapterInjector {
    public static void injectListStyle(BlockedUsersAdapter instance, ThemeManager listStyle) {
        instance.listStyle = listStyle;
    }

    public static void injectImageLoader(BlockedUsersAdapter instance, GlideUtils imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
