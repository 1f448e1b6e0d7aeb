/*
 * Loads photomission activities, or only two counts, and shapes them for display. When the params'
 * enabled flag is TRUE, compute() returns just the activity and photo counts. Otherwise it fetches
 * a page of activities and turns them into photochallenge stream items, with a date pattern chosen
 * by country, or into images. The job is built from PhotomissionsJobParams, and
 * PhotomissionsJobInjector must set api and language before compute().
 */
package de.lorletec.core.jobs.event;

import androidx.annotation.Keep;

import app.country.CountrySettings;
import app.callback.UserSettings2;
import app.feed.DateFormatter2;
import app.message.ResultGuard;
import app.util2.ResourceCache;
import de.lorletec.core.api.interfaces.MibenixApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.JobParamsFactory;
import de.lorletec.core.jobs.SerializableJobParams;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.home.model.StreamItem;
import de.lorletec.utils.ImageCompat;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class GetPhotomissionsJob extends AuthenticatedJob<GetPhotomissionsJob.PhotomissionsResult> {

    MibenixApi api;
    javax.inject.Provider<UserSettings2> settings;
    CountrySettings language;

    @Keep
    public GetPhotomissionsJob(JobParamsBuilder builder) {
        super(builder);
    }

    public static PhotomissionsJobParams newParams(String missionId) {
        return new PhotomissionsJobParams(missionId);
    }

    public static class PhotomissionsJobParams extends JobParamsBuilder<GetPhotomissionsJob> {

        /**
         * Defaults to false and only enablePhotochallenge() sets it; compute() reads it through
         * isPhotochallenge.
         */
        private boolean photochallenge;

        public PhotomissionsJobParams(String missionId) {
            super(missionId);
        }

        public PhotomissionsJobParams enablePhotochallenge() {
            photochallenge = true;
            return this;
        }

        static boolean isPhotochallenge(PhotomissionsJobParams params) {
            return params.photochallenge;
        }

        /**
         * Builder fields are renamed on the way into the params: country (setTag) becomes id,
         * groupId becomes sort, password (setProvider) becomes select, silent2 becomes dailyGroup
         * and cached becomes hasNextPage. Both sides must change together.
         */
        public SerializableJobParams toJobParams() {
            return JobParamsFactory.create(GetPhotomissionsJob.class,
                    this.eventId).
                    id(this.country).
                    sort(this.groupId).
                    select(this.password).
                    dailyGroup(this.silent2).
                    hasNextPage(this.cached).
                    page(this.page);
        }
    }

    /**
     * Only some fields are filled in each run: the two counts in the aggregation case, or
     * activities plus either photochallenges or images otherwise; the rest stay 0 or null.
     */
    public static class PhotomissionsResult {

        public int activityCount;
        public int photoCount;
        public List<UserActivity> activities;
        public List<Image> images;
        public List<StreamItem> photochallenges;
    }

    public static class PhotomissionsTask extends ResultGuard<PhotomissionsResult> {
        public PhotomissionsTask(Integer page, String eventId) {
            super(page, eventId);
        }
    }

    @Override
    protected ResultGuard<PhotomissionsResult> createEvent() {
        return new PhotomissionsTask(this.page, this.eventId);
    }

    @Override
    protected PhotomissionsResult compute() {
        PhotomissionsJobParams p = (PhotomissionsJobParams) this.jobParams;
        PhotomissionsResult result = new PhotomissionsResult();
        // Boolean.TRUE.equals treats a null enabled as false, so only an explicit TRUE selects the
        // count path.
        if(Boolean.TRUE.equals(p.enabled)) {
            // just return the aggregation
            result.activityCount = api.getCount(true, p.filter, p.subProject, p.subSubProject, p.query2).data;
            result.photoCount = api.getCount(false, p.filter, p.subProject, p.subSubProject, p.query2).data;
            return result;
        }

        // The builder fields are passed here by their builder names (country, groupId, silent2,
        // password), not the renamed params names used in toJobParams().
        result.activities = api.getPhotomissionsPhotos(p.country, p.groupId, p.silent2,
                p.password, p.page, p.limit).data;

        if(PhotomissionsJobParams.isPhotochallenge(p)) {
            // A new ResourceCache is created from the application context on each photochallenge
            // run.
            ResourceCache devCache = new ResourceCache(getApplicationContext());
            DateFormatter2 dateFormatter;
            // A locale country of "sv" gets the year-first pattern yyyy.MM.dd; every other value,
            // including null, gets day-first dd.MM.yyyy.
            if ("sv".equals(language.localeCountry)) {
                dateFormatter = new DateFormatter2(new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()));
            } else {
                dateFormatter = new DateFormatter2(new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()));
            }
            // Exactly one of photochallenges and images is set, depending on the photochallenge
            // flag; both are built from the same activities list.
            result.photochallenges = StreamItem.toPhotochallenges(result.activities, dateFormatter, p.uploadListener, devCache);
        } else {
            result.images = ImageCompat.fromList(result.activities);
        }
        return result;
    }
}
