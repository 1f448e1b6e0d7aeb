/*
 * Static setters that write the five dependencies of a DorvovexOnboardingJob into its
 * package-visible fields. The conversation and POI APIs arrive as Providers, so the job obtains an
 * instance with get() only at the point of use. The POI service, project API and settings are
 * passed as ready instances.
 */
package de.lorletec.core.jobs.project;

import de.lorletec.core.api.interfaces.ConversationApi;
import de.lorletec.core.api.interfaces.PoiApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.service.PoiService;

import app.callback.UserSettings2;

import javax.inject.Provider;

public final class DorvovexOnboardingInjector {
    public static void setApiConvo(DorvovexOnboardingJob dorvovexOnboardingJob, Provider<ConversationApi> provider) {
        dorvovexOnboardingJob.apiConvo = provider;
    }

    public static void setApiPoi(DorvovexOnboardingJob dorvovexOnboardingJob, Provider<PoiApi> provider) {
        dorvovexOnboardingJob.apiPoi = provider;
    }

    public static void setPoiService(DorvovexOnboardingJob dorvovexOnboardingJob, PoiService poiService) {
        dorvovexOnboardingJob.poiService = poiService;
    }

    public static void setProjectApi(DorvovexOnboardingJob dorvovexOnboardingJob, ProjectApi projectApi) {
        dorvovexOnboardingJob.projectApi = projectApi;
    }

    public static void setSettings(DorvovexOnboardingJob dorvovexOnboardingJob, UserSettings2 userSettings2) {
        dorvovexOnboardingJob.settings = userSettings2;
    }
}
