/*
 * Static helpers that set a MagiclineSyncErrorsJob's api and settings fields directly, one field
 * per method, without null checks.
 */
package app.inject;

import de.lorletec.core.api.interfaces.ProfileApi;

import app.callback.UserSettings2;

public final class ClubInjector {
    public static void injectProfileApi(MagiclineSyncErrorsJob target, ProfileApi value) {
        target.api = value;
    }

    public static void injectUserApi(MagiclineSyncErrorsJob target, UserSettings2 value) {
        target.settings = value;
    }
}
