/*
 * Static setters that write a PreferenceStore into NotificationsFragment's session field and a
 * UserSettings2 into its userService field, both read later in onViewCreated.
 */
package de.lorletec.ui.notifications;

import app.nav.PreferenceStore;

import app.callback.UserSettings2;

/** Field setter class for {@link NotificationsFragment}
 */
public final class NotificationsFragmentFieldSetter  {

    public static void injectSession(NotificationsFragment object, PreferenceStore l) {
        object.session = l;
    }
    public static void injectUserService(NotificationsFragment object, UserSettings2 l) {
        object.userService = l;
    }
}
