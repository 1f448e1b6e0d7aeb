/*
 * Static setters that write ProfileActivitiesAdapter's imageLoader and userSession fields
 * directly, one call per field.
 */
package de.lorletec.ui.profile;

import app.nav.PreferenceStore;
import images.GlideUtils;

public final class ProfileActivitiesAdapterInjector {
    public static void setGlideUtils(ProfileActivitiesAdapter viewable, GlideUtils glideUtils) {
        viewable.imageLoader = glideUtils;
    }

    public static void setPreferenceStore(ProfileActivitiesAdapter viewable, PreferenceStore preferenceStore) {
        // The PreferenceStore is stored in the adapter's userSession field.
        viewable.userSession = preferenceStore;
    }
}
