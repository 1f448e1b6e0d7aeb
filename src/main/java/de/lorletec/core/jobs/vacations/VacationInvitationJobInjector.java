/*
 * Static setters for VacationInvitationJob's api and settings fields. compute uses both, so both
 * must be set before it runs, while buildInvitation needs neither.
 */
package de.lorletec.core.jobs.vacations;

import app.callback.UserSettings2;

import de.lorletec.core.api.interfaces.ProfileApi;

public final class VacationInvitationJobInjector {
    public static void setApi(VacationInvitationJob arg, ProfileApi api) {
        arg.api = api;
    }

    public static void setSettings(VacationInvitationJob arg, UserSettings2 settings) {
        arg.settings = settings;
    }
}
