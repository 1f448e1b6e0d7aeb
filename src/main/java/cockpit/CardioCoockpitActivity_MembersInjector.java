package cockpit;

import app.callback.UserProfile2;
import de.cyvifen.ui.CardioCoockpitActivity;

/**
 * Sets the cardio cockpit's member settings (the session, read as UserProfile2).
 */
public final class CardioCoockpitActivity_MembersInjector {
    public static void injectAppSettings(CardioCoockpitActivity activity, UserProfile2 settings) {
        activity.settings = settings;
    }
}
