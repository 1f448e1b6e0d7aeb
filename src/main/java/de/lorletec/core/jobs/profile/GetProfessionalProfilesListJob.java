/*
 * Fetches a page of professional profiles filtered by type, category, free-text query and region
 * through ProfileApi. ProfessionalProfilesJobParams collects the filters with chained setters.
 * compute passes them, together with fields, page and limit, in one getProfessionals call and
 * returns the response data. The event is a ProfileFilterRequest for the same page.
 */
package de.lorletec.core.jobs.profile;

import androidx.annotation.Keep;

import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;
import app.query.ProfileFilterRequest;
import app.util2.EmptyChecks;
import app.model3.Gender;
import profile.option.ProfileType;
import app.message.ResultGuard;

import java.util.List;

public class GetProfessionalProfilesListJob extends AuthenticatedJob<List<Profile>> {

    protected ProfileApi profileService;

    @Keep
    public GetProfessionalProfilesListJob(JobParamsBuilder params) {
        super(params);
    }

    public static class ProfessionalProfilesJobParams extends JobParamsBuilder<GetProfessionalProfilesListJob> {
        public ProfessionalProfilesJobParams(String eventId) {
            super(eventId);
        }

        public String query5;
        public String categoryId;
        public String region4;
        public String type;

        public ProfessionalProfilesJobParams setQuery3(String query) {
            // An empty query is stored as null, the same as never setting one.
            this.query5 = EmptyChecks.isEmptyString(query) ? null : query;
            return this;
        }

        public ProfessionalProfilesJobParams setCategory(Gender gender){
            // A null gender leaves any earlier category unchanged; otherwise its settings value
            // becomes the category id.
            if (gender==null) {
                return this;
            }
            this.categoryId = gender.getSettingsValue();
            return this;
        }

        public ProfessionalProfilesJobParams setType(ProfileType type) {
            // Likewise a null type is ignored, and a non-null one is stored in its toString form.
            if (type == null) {
                return this;
            }
            this.type = type.toString();
            return this;
        }
    }

    public static ProfessionalProfilesJobParams newParams(String eventId) {
        return new ProfessionalProfilesJobParams(eventId);
    }

    @Override
    protected ResultGuard<List<Profile>> createEvent() {
        return new ProfileFilterRequest(page, eventId);
    }

    @Override
    protected List<Profile> compute() {
        // The cast requires params built as ProfessionalProfilesJobParams.
        ProfessionalProfilesJobParams jobParams = (ProfessionalProfilesJobParams) this.jobParams;
        return profileService.getProfessionals(
                jobParams.type, jobParams.categoryId,
                jobParams.query5, jobParams.region4, jobParams.fields,
                jobParams.page, jobParams.limit).data;
    }
}
