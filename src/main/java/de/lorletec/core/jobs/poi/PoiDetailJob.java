/*
 * Loads one poi through PoiService.getById and, when it is the poi of the user's current workout,
 * copies its live studio numbers into UserSettings2. withCheckinsNumber makes compute add
 * checkins_number to the include list in params.projectId before the request. The sync runs only
 * when params.password is null and projectId contains sub_project, and then the sub-project
 * settings choose between storing studio utilization and storing check-in counts.
 */
package de.lorletec.core.jobs.poi;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.request.PoiRequest;
import app.util2.EmptyChecks;
import de.lorletec.api.modelnoproguard.project.SubProjectSettings;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.gyms.Poi;

/**
 * Job that pulls poi details from the backend
 */
public class PoiDetailJob extends AuthenticatedJob<Poi> {

    PoiService poiService;
    UserSettings2 settings;

    public static PoiDetailJobParams createParams(String tag) {
        return new PoiDetailJobParams(tag);
    }

    public static class PoiDetailJobParams extends JobParamsBuilder {
        public PoiDetailJobParams(String tag) {
            super(tag);
        }

        @Override
        public PoiDetailJob createJob() {
            final PoiDetailJob j = new PoiDetailJob(this);
            // The job is made sticky exactly when the inherited async flag is set.
            j.setSticky(async);
            return j;
        }

        public boolean withCheckinsNumber;

        public PoiDetailJobParams withCheckinsNumber() {
            this.withCheckinsNumber = true;
            return this;
        }
    }

    private PoiDetailJob(PoiDetailJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultGuard<Poi> createEvent() {
        return new PoiRequest(eventId);
    }

    @Override
    protected Poi compute() {
        final PoiDetailJobParams params = (PoiDetailJobParams) jobParams;
        // params.projectId (the include set by setMessage) is changed in place. An empty one
        // becomes "checkins_number", while "title" becomes "title,checkins_number".
        if (params.withCheckinsNumber) {
            if (EmptyChecks.isEmptyString(params.projectId)) {
                params.projectId = "checkins_number";
            } else if (!("," + params.projectId + ",").contains(",checkins_number,")) {
                params.projectId = params.projectId + ",checkins_number";
            }
        }

        Poi r = poiService.getById(params);
        // A null result skips the sync and is returned as is; the conditions are checked left to
        // right, so the include test only runs for the workout poi.
        if (r != null && r.getId().equals(settings.getWorkoutData().getPoiId())
                && params.password == null && params.projectId != null && params.projectId.contains("sub_project")) {
            final SubProjectSettings sub = r.getSubProjectSettings();
            if (sub != null) {
                // When both flags are on, utilization wins and the check-in counts are left alone.
                if (sub.enableMagiclineStudioUtilization) {
                    // set studio utilization
                    settings.setStudioUtilization(r.studio_utilization);
                } else if (sub.displayNumberOfCheckInsInMobApp) {
                    // stored check-in numbers are outdated
                    if (r.checkins_number != settings.getWorkoutData().getCheckinsNumber() ||
                            r.maximum_checkins_number != settings.getWorkoutData().getMaximumCheckinsNumber()) {
                        // store the new check-in numbers
                        settings.getPoiSettings().setCheckinsNumbers(r.checkins_number, r.maximum_checkins_number);
                        // Settings are written and the cache cleared only when one of the two
                        // counts differs from the stored values.
                        settings.clearCache();
                    }
                }
            }
        }
        return r;
    }

}
