/*
 * Static helpers that set a PendingChangesJob's api and settings fields directly, one field per
 * method, without null checks.
 */
package app.inject;

import de.lorletec.core.api.interfaces.ProfileApi;

import app.callback.UserSettings2;

public final class CoachInjector {
    public static void injectProfileApi(PendingChangesJob target, ProfileApi value) {
        target.api = value;
    }

    public static void injectUserApi(PendingChangesJob target, UserSettings2 value) {
        target.settings = value;
    }
}
