package de.lorletec.ui.profile;

import app.callback.UserSettings2;
import app.feed.PrettyTimeFormatter;
import app.jobcache.JobPresenter;

/**
 * Sets the injected fields of BaseProfileActivity directly. Each setter overwrites any value
 * assigned earlier.
 */
public final class BaseProfileActivityInjector {
    public static void setUserSettings(BaseProfileActivity viewable, JobPresenter userSettings) {
        viewable.userSettings = userSettings;
    }

    public static void setProfileApi(BaseProfileActivity viewable, PrettyTimeFormatter profileApi) {
        viewable.profileApi = profileApi;
    }

    public static void setProfileState(BaseProfileActivity viewable, UserSettings2 profileState) {
        viewable.profileState = profileState;
    }
}
