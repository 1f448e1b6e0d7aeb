/*
 * Searches for profiles looking for a training partner. ProfileSearchParams collects filters
 * through chained setters and createJob builds the job. compute passes the whole params object to
 * ProfileService, which returns the matching profiles. The job's constructor is private, so the
 * params builder is the only way to create one. The result event carries the current page.
 */
package de.lorletec.core.jobs.profile;

import app.message.ResultGuard;
import app.model3.Gender;
import app.query.ProfileSearchRequest;
import app.util2.EmptyChecks;
import de.lorletec.core.api.service.ProfileService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.user.Profile;

import java.util.List;

public class ProfileSearchJob2 extends AuthenticatedJob<List<Profile>> {

  /**
   * Public default of 12 results per page for callers that set a page size.
   */
  public static final Integer defaultPageSize = 12;

  public static ProfileSearchParams createParams(String id) {
    return new ProfileSearchParams(id);
  }

  public static class ProfileSearchParams extends JobParamsBuilder {

    public String goal;
    public String gender;
    public String noFilter;
    public String level;
    public String experience;
    public String availability;
    public String ownerId;
    public String location3;
    public String name2;
    public String height;
    public String weight;
    public String ageFrom;
    public String ageRange;
    /**
     * Default fields searched for the term (searchTerms); setPushKey and setTags overwrite it.
     */
    public String sortField = "username";

    public ProfileSearchParams(String id) {
      super(id);
    }

    @Override
    public ProfileSearchJob2 createJob() {
      return new ProfileSearchJob2(this);
    }

    public ProfileSearchParams setLocation2(String location) {
      // An empty location clears the filter to null, so the service never receives an empty
      // string. A null input also ends up null.
      if ("".equals(location)) {
        this.location3 = null;
      } else {
        this.location3 = location;
      }
      return this;
    }

    public ProfileSearchParams setGoal(String goal) {
      this.goal = goal;
      return this;
    }

    public ProfileSearchParams setGender(String gender) {
      this.gender = gender;
      return this;
    }

    public ProfileSearchParams setOwner(Gender owner) {
      // A null Gender clears the owner filter instead of failing on getSettingsValue.
      if (owner == null) {
        this.ownerId = null;
        return this;
      }

      ownerId = owner.getSettingsValue();
      return this;
    }

    public ProfileSearchParams clearFilter() {
      // Sets noFilter to a fixed marker string; no other filter is cleared.
      this.noFilter = "-$null";
      return this;
    }

    public ProfileSearchParams setAgeRange(String ageRange) {
      // Follows the same empty-to-null rule as setLocation2.
      if ("".equals(ageRange)) {
        this.ageRange = null;
      } else {
        this.ageRange = ageRange;
      }
      return this;
    }

    @Override
    public ProfileSearchParams setPushKey(String key) {
      this.sortField = key;
      return this;
    }

    public ProfileSearchParams setSearchTerm(String term) {
      // The term goes into the inherited format2 field, which setTags also writes.
      this.format2 = term;
      return this;
    }

    public ProfileSearchParams setTags(String tags) {
      // Empty tags leave the previous sortField and term as they were. Non-empty tags replace any
      // earlier term: setSearchTerm("a") followed by setTags("b") leaves format2 as "b" and
      // sortField as "train2gether_tags".
      if (!EmptyChecks.isEmptyString(tags)) {
        sortField = "train2gether_tags";
        this.format2 = tags;
      }
      return this;
    }
  }

  ProfileService profileService;

  @Override
  protected ResultGuard<List<Profile>> createEvent() {
    return new ProfileSearchRequest(page, eventId);
  }

  @Override
  protected List<Profile> compute() {
    return profileService.getProfilesSearchingForTrainingPartner((ProfileSearchParams) jobParams);
  }

  /**
   * Private, so jobs are built only through ProfileSearchParams.createJob.
   */
  private ProfileSearchJob2(ProfileSearchParams searchParams) {
    super(searchParams);
  }
}
