/*
 * Static setters that write BaseProfileActivity's injected fields directly, one per field. Sharing
 * the package gives them access to the package-private jobPresenter and prettyTime.
 */
package de.lorletec.ui.profile;

import app.callback.UserSettings2;
import app.feed.PrettyTimeFormatter;
import app.jobcache.JobPresenter;

public final class BaseProfileActivityInjector {
    public static void setJobPresenter(BaseProfileActivity viewable, JobPresenter jobPresenter) {
        viewable.jobPresenter = jobPresenter;
    }

    public static void setPrettyTime(BaseProfileActivity viewable, PrettyTimeFormatter prettyTime) {
        viewable.prettyTime = prettyTime;
    }

    public static void setUserSession(BaseProfileActivity viewable, UserSettings2 userSession) {
        viewable.userSession = userSession;
    }
}
