package app.profile2;

import app.country.ThemeManager;
import app.feed.ServiceUrls;
import app.jobcache.JobStore;

import de.lorletec.ui.profile.ProfileActivity;

/**
 * Assigns the activity's configuration, storage and webUtils fields directly; each setter writes
 * exactly one field.
 */
public final class ProfileActivityFields {
    public static void setConfiguration(ProfileActivity o, ThemeManager value) {
        o.configuration = value;
    }

    public static void setSharedStorage(ProfileActivity o, JobStore value) {
        o.sharedStorage = value;
    }

    public static void setWebUtils(ProfileActivity o, ServiceUrls value) {
        o.webUtils = value;
    }
}
