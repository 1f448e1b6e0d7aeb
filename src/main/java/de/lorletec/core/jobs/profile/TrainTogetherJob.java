/*
 * Runs one of six train-together operations, chosen by TrainTogetherParams.pageType: find partners
 * as search-result models, create, change a request's status, get one entry, get all entries as
 * profiles, or decline. The params builder carries the page type plus search name, tag filter and
 * flags for sorting and owner filtering. Results come back in TrainTogetherResult, and which of
 * its fields is filled depends on the operation. The event records the page type as request type
 * and the params' country value as request id. Declining also lowers the stored train-together
 * count and saves the settings.
 */
package de.lorletec.core.jobs.profile;

import app.callback.UserSettings2;
import app.message.ResultGuard;
import app.model3.Referral;
import app.util2.EmptyChecks;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.user.Profile;
import de.lorletec.ui.search.SearchResultModel;

import java.util.Collections;
import java.util.List;

public class TrainTogetherJob extends AuthenticatedJob<TrainTogetherJob.TrainTogetherResult> {

  public static TrainTogetherParams createParams(String id) {
    return new TrainTogetherParams(id);
  }

  public static class TrainTogetherParams extends JobParamsBuilder {
    /**
     * Defaults to 0, the FIND operation.
     */
    public int pageType = 0;
    public String searchName;
    public String tagFilter;
    /**
     * Only FIND and GET_ALL read this flag, to sort their results by media.
     */
    public boolean sortResults;
    public boolean onlyMine;

    public TrainTogetherParams(String id) {
      super(id);
    }

    @Override
    public TrainTogetherJob createJob() {
      return new TrainTogetherJob(this);
    }

    public TrainTogetherParams setPageType(int pageType) {
      this.pageType = pageType;
      return this;
    }

    public TrainTogetherParams enableSortResults() {
      this.sortResults = true;
      return this;
    }

    public TrainTogetherParams setSearchName(String searchName) {
      this.searchName = searchName;
      return this;
    }

    /**
     * Limits the list to the member's own requests: the job sends the member's id as owner.
     */
    public TrainTogetherParams onlyMine() {
      this.onlyMine = true;
      return this;
    }
  }

  /**
   * Event type whose requestType and requestId are filled by createEvent from the params.
   */
  public static class TrainTogetherRequest extends ResultGuard<TrainTogetherResult> {
    public String requestId;
    public int requestType;

    public TrainTogetherRequest(int page, String id) {
      super(page, id);
    }
  }

  public static class TrainTogetherResult {
    public Referral trainTogether;
    public List<SearchResultModel> searchResults;
    public List<Profile> profiles;

    public TrainTogetherResult() {
    }

    /**
     * Keeps only the first Referral. A null or empty list leaves trainTogether null, assuming
     * isEmptyCollection treats null as empty.
     */
    public TrainTogetherResult(List<Referral> list) {
      if (!EmptyChecks.isEmptyCollection(list)) {
        this.trainTogether = list.get(0);
      }
    }

    public TrainTogetherResult(Referral referral) {
      this.trainTogether = referral;
    }

    /**
     * The boolean only separates this overload from the List<Referral> one, which would otherwise
     * have the same erasure. Its value is not stored.
     */
    public TrainTogetherResult(List<SearchResultModel> results, boolean useSearchModel) {
      this.searchResults = results;
    }
  }

  /**
   * pageType values handled by compute. CREATE and any value outside 0 to 5 end in a null result.
   */
  private static final int PAGE_REQUEST_FIND = 0;
  private static final int PAGE_REQUEST_CREATE = 1;
  private static final int PAGE_REQUEST_REQUEST = 2;
  private static final int PAGE_REQUEST_GET = 3;
  private static final int PAGE_REQUEST_GET_ALL = 4;
  private static final int PAGE_REQUEST_DELETE = 5;

  ProfileApi api;
  UserSettings2 settings;

  // entries with an image come first
  private void sortSearchResultsByImage(List<SearchResultModel> searchResults) {
    if (EmptyChecks.isEmptyCollection(searchResults)) {
      return;
    }
    // The negated compare puts entries with a non-empty imgSrc first. Collections.sort is stable,
    // so the order within each group is kept.
    Collections.sort(searchResults, (o1, o2) -> -Boolean.compare(!EmptyChecks.isEmptyString(o1.imgSrc), !EmptyChecks.isEmptyString(o2.imgSrc)));
  }

  // profiles with a thumbnail or header media come first
  private void sortProfilesByMedia(List<Profile> trainPartner) {
    if (EmptyChecks.isEmptyCollection(trainPartner)) {
      return;
    }
    Collections.sort(trainPartner, (o1, o2) -> {
      MediaContainer media1 = o1.getMedia();
      boolean hasMedia1 = media1 != null && media1.getThumbOrHeaderMedia() != null;
      MediaContainer media2 = o2.getMedia();
      // Same stable image-first ordering, based on whether the profile has a thumbnail or header
      // media.
      return -Boolean.compare(hasMedia1, media2 != null && media2.getThumbOrHeaderMedia() != null);
    });
  }

  @Override
  protected ResultGuard<TrainTogetherResult> createEvent() {
    TrainTogetherRequest req = new TrainTogetherRequest(page, eventId);
    // The cast assumes jobParams came from TrainTogetherParams.createJob, which is the only
    // builder that creates this job.
    req.requestType = ((TrainTogetherParams) jobParams).pageType;
    req.requestId = jobParams.country;
    return req;
  }

  @Override
  protected TrainTogetherResult compute() {
    TrainTogetherParams params = (TrainTogetherParams) jobParams;
    TrainTogetherResult result;
    // FIND and GET_ALL send it as the owner filter.
    if (params.onlyMine) {
      // Replaces any tag filter already set on the params with the current user id. The change
      // stays on the params object.
      params.tagFilter = settings.getUserId();
    }
    switch (params.pageType) {
      case PAGE_REQUEST_FIND:
        // Unwraps the response's data list. This call uses the paging values on the params, not
        // the job's page.
        List<Referral> trainPartner = api.getTrainTogetherList(null, params.searchName, params.tagFilter, params.password, params.projectId, params.notify, params.page, params.limit).data;

        // The origin passed to buildListProfile is uploadCallback when set, otherwise
        // uploadListener's origin, otherwise null.
        List<SearchResultModel> searchResultModels = SearchResultModel.buildListProfile(Profile.fromTrainTogetherList(trainPartner, settings.getUserId()), params.uploadCallback != null ? params.uploadCallback : (params.uploadListener != null ? params.uploadListener.origin : null));
        result = new TrainTogetherResult(searchResultModels, true);
        if (params.sortResults) {
          sortSearchResultsByImage(result.searchResults);
        }
        return result;
      case PAGE_REQUEST_CREATE:
        api.createTrainTogether(jobParams.country);
        // CREATE breaks out of the switch and falls through to the null return at the end.
        break;
      case PAGE_REQUEST_REQUEST:
        // With an empty event id the job runs without publishing its result.
        if (EmptyChecks.isEmptyString(params.eventId)) {
          publishResult = false;
        }
        // The Referral built from searchName is both sent to the API and returned as the result.
        Referral referral = new Referral(params.searchName);
        api.changeTrainTogetherStatus(jobParams.country, referral);
        return new TrainTogetherResult(referral);
      case PAGE_REQUEST_GET:
        // Looks up this id with a fixed page of 1 and a limit of 1. The result constructor keeps
        // the first entry, if there is one.
        List<Referral> trainTogether = api.getTrainTogetherList(jobParams.country, null, null, "id,status,train2gether", null, null, 1, 1).data;
        return new TrainTogetherResult(trainTogether);
      case PAGE_REQUEST_GET_ALL:
        List<Referral> trainPartnerData = api.getTrainTogetherList(null, params.searchName, params.tagFilter, params.password, params.projectId, params.notify, params.page, params.limit).data;

        result = new TrainTogetherResult();
        result.profiles = Profile.fromTrainTogetherList(trainPartnerData, settings.getUserId());
        if (params.sortResults) {
          sortProfilesByMedia(result.profiles);
        }
        return result;
      case PAGE_REQUEST_DELETE:
        ActivityApi.ActivityPatchBody[] body = new ActivityApi.ActivityPatchBody[1];
        // A one-element patch replaces /status with "decline" rather than removing the entry
        // outright.
        body[0] = new ActivityApi.ActivityPatchBody("replace", "/status", "decline");
        api.deleteTrainTogether(jobParams.country, body);
        // Lowers the stored count by one and then persists it through save.
        settings.getUser().setTrainTogetherCount(settings.getUser().getTrainTogetherCount() - 1);
        settings.save();
        return new TrainTogetherResult();
    }
    // Reached by CREATE and by any unknown pageType.
    return null;
  }

  /**
   * Private, so jobs are built only through TrainTogetherParams.createJob.
   */
  private TrainTogetherJob(TrainTogetherParams jobParams) {
    super(jobParams);
  }
}
