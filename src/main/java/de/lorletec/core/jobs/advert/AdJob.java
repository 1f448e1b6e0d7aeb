/*
 * Fetches ads into a fresh AdResult through ProjectSettingsLoadJob.fetchAds and returns either
 * that object or null; createEvent wraps the job's event id in an AdJobRequest.
 */
package de.lorletec.core.jobs.advert;

import app.ads.AdManager;
import app.callback.UserSettings2;
import app.message.ResultGuard;
import de.lorletec.api.model.AdResult;
import de.lorletec.core.api.service.AdService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;

/**
 * Loads popup ads
 */
public class AdJob extends AuthenticatedJob<AdResult> {

    /**
     * The three package-private fields are filled from outside, by AdJobInjector, and settings at
     * least must be set before compute, which dereferences it.
     */
    AdService adService;

    AdManager adUtils;

    UserSettings2 settings;


    public AdJob(String eventId) {
        super(eventId);
    }

    @Override
    protected ResultGuard<AdResult> createEvent() {
        return new AdJobRequest(eventId);
    }

    @Override
    protected AdResult compute() {
        AdResult ad = new AdResult();
        // ad is passed in and then returned as is, so any data fetchAds adds goes through this one
        // object; a false return gives null instead of a partly filled result.
        if (!ProjectSettingsLoadJob.fetchAds(adUtils, settings.getConfig().enablePopups(), adService, ad)) {
            return null;
        }
        return ad;
    }
}
