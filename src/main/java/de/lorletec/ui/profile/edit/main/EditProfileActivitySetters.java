/*
 * Static helpers that assign a ServiceUrls and an AuthDataStore to the matching fields of an
 * EditProfileActivity, one field per method, with no checks.
 */
package de.lorletec.ui.profile.edit.main;

import app.feed.ServiceUrls;
import app.nav.AuthDataStore;

public final class EditProfileActivitySetters {
    public static void setWebUtils(EditProfileActivity obj, ServiceUrls value) {
        obj.webUtils = value;
    }

    public static void setAuthDataStore(EditProfileActivity obj, AuthDataStore value) {
        obj.authDataStore = value;
    }
}
