/*
 * Assigns a LoadScoringJob's api field from a profile service and its settings field from user
 * settings.
 */
package de.lorletec.core.jobs.profile;

import de.lorletec.core.api.service.ProfileService;
import app.callback.UserSettings2;

public final class ProfileSettingsInjector {

    public static void setApi(LoadScoringJob job, ProfileService profileService) {
        job.api = profileService;
    }

    public static void setSettings(LoadScoringJob job, UserSettings2 userSettings) {
        job.settings = userSettings;
    }
}
