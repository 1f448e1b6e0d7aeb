/*
 * Static helper that writes a settings object straight into a CardioCoockpitActivity's settings
 * field, with no checks.
 */
package app.cockpit;

import de.cyvifen.ui.CardioCoockpitActivity;

import app.callback.UserProfile2;

public final class CockpitActivityUtils {

    public static void setCockpitModel(CardioCoockpitActivity activity, UserProfile2 settings) {
        activity.settings = settings;
    }
}
