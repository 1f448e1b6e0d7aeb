/*
 * Static setters that write a Preferences and a UserSettings2 directly into a TTLockDialog's prefs
 * and settings fields.
 */
package ttlock.binding;

import app.callback.Preferences;
import app.callback.UserSettings2;

import de.brivilix.ui.TTLockDialog;

public final class LockBindings {


    public static void setPrimaryConfig(TTLockDialog lock, Preferences settings) {
        lock.prefs = settings;
    }

    public static void setSecondaryConfig(TTLockDialog lock, UserSettings2 settings) {
        lock.settings = settings;
    }

}
