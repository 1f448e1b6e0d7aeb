/*
 * Gathers activities for a poi from two PoiService queries, photo activities and activities that
 * tag the poi, each capped by its own limit in PoiPhotoListJobParams. compute drops tagged
 * activities already fetched as photos, sorts the rest newest first and converts them to images,
 * returning null when none are left. It also records whether either query came back full, and
 * createEvent copies those flags and both limits into the PoiPhotoListRequest, so the flags
 * describe the last fetch only if the event is built after compute.
 */
package de.lorletec.core.jobs.poi;

import app.message.ResultGuard;
import app.util2.EmptyChecks;
import de.lorletec.core.api.service.PoiService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.utils.ImageCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiPhotoListJob extends AuthenticatedJob<List<Image>> {

    public static class PoiPhotoListRequest extends ResultGuard<List<Image>> {

        public PoiPhotoListRequest(final String eventId) {
            super(eventId);
        }

        /**
         * if true, photos have more content meaning, more photos can be fetched
         */
        public boolean hasMorePhotos;
        /**
         * if true, photo tags have more content meaning, more tag photos can be fetched
         */
        public boolean hasMoreTags;
        public int photoLimit;
        public int tagLimit;
    }

    public static class PoiPhotoListJobParams extends JobParamsBuilder {

        @Override
        public PoiPhotoListJob createJob() {
            return new PoiPhotoListJob(this);
        }

        /**
         * A limit of zero or less skips that query entirely.
         */
        public int photoLimit;
        public int tagLimit;

        public String pageToken;
    }

    PoiService poiService;

    /**
     * if true, photos have more content meaning, more photos can be fetched
     */
    private boolean hasMorePhotos;
    /**
     * if true, photo tags have more content meaning, more tag photos can be fetched
     */
    private boolean hasMoreTags;

    public PoiPhotoListJob(final JobParamsBuilder jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultGuard<List<Image>> createEvent() {
        PoiPhotoListRequest p = new PoiPhotoListRequest(eventId);
        p.hasMorePhotos = hasMorePhotos;
        p.hasMoreTags = hasMoreTags;
        p.photoLimit = ((PoiPhotoListJobParams) jobParams).photoLimit;
        p.tagLimit = ((PoiPhotoListJobParams) jobParams).tagLimit;
        return p;
    }

    @Override
    protected List<Image> compute() {
        final PoiPhotoListJobParams params = (PoiPhotoListJobParams) jobParams;

        List<UserActivity> collect = new ArrayList<>();
        // Reset on every run so the flags of a previous fetch cannot carry over into this one.
        hasMorePhotos = false;
        hasMoreTags = false;

        if (params.photoLimit > 0) {
            // fetch activities with photos
            params.password = "activity_type,media,owner." +
                    "username," +
                    "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height," +
                    "created,updated,body_str,act_cmn_count,act_lke_count,act_share_count";
            // The limit is passed to the request as the limit value.
            params.limit = params.photoLimit;
            // params is changed in place: the password and limit set here stay on the object until
            // the tag query overwrites them.
            List<UserActivity> pasc = poiService.getPhotos(params);
            if (pasc != null) {
                // A full page counts as possibly more: with limit 10, ten results set the flag and
                // nine leave it false.
                if (pasc.size() >= params.limit) {
                    hasMorePhotos = true;
                }
                collect.addAll(pasc);
            }
        }

        if (params.tagLimit > 0) {
            // fetch activities with tags
            params.password = "name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video,media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                    "owner.media.thumb.cloudinary_id," +
                    "owner.media.thumb.cloudinary_name," +
                    "owner.media.thumb.width," +
                    "owner.media.thumb.height," +
                    "owner.media.thumb.imageUrl,owner.username," +
                    "created,updated,body_str," +
                    "act_cmn_count,act_lke_count,act_share_count," +
                    "relations.activity_tags.tag,relations.activity_tags.refId," +
                    "relations.profiles.username," +
                    "relations.pois.title,relations.pois.refId";

            params.limit = params.tagLimit;
            List<UserActivity> ratc = poiService.getActivitiesWithTaggedPoi(params);
            if (ratc != null) {
                // Measured before duplicates are removed, so the flag uses the raw tag count.
                if (ratc.size() >= params.limit) {
                    hasMoreTags = true;
                }
                for (int i = 0; i < collect.size(); i++) {
                    for (int j = 0; j < ratc.size(); j++) {
                        if (collect.get(i).getId().equals(ratc.get(j).getId())) {
                            // activity already fetched as photo, drop it from the tagged list
                            ratc.remove(j);
                            // Stepping j back after remove keeps the next element from being
                            // skipped: with ratc [a, b] and a already collected, a is removed, j
                            // returns to -1 and the loop checks b at index 0.
                            j--;
                        }
                    }
                }
                collect.addAll(ratc);
            }
        }

        // An empty result gives null, not an empty list.
        if (!EmptyChecks.isEmptyCollection(collect)) {
            // newest first
            Collections.sort(collect, (lhs, rhs) -> rhs.getCreated().compareTo(lhs.getCreated()));

            return ImageCompat.fromList(collect);
        }

        return null;
    }
}
