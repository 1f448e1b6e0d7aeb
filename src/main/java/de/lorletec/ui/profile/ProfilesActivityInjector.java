/*
 * One static setter stores a ThemeManager in ProfilesActivity's dependencies field.
 */
package de.lorletec.ui.profile;

import app.country.ThemeManager;

public final class ProfilesActivityInjector {
    public static void setModel(ProfilesActivity target, ThemeManager value) {
        target.dependencies = value;
    }
}
