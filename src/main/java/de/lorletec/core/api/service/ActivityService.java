/*
 * Wraps calls on the injected ActivityApi so callers get plain results: most methods forward their
 * arguments to one endpoint and return the data field of its response. Where a request object, job
 * parameters or a builder is passed, the code picks one of several endpoint overloads by which
 * fields are set, such as the object type, target type, reference id or country. The api field is
 * the only state and is fixed at construction.
 */
package de.lorletec.core.api.service;

import de.lorletec.api.modelnoproguard.activity.WorkoutImportHolder;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.activity.ActivityJob;
import de.lorletec.core.jobs.activity.ActivityJobs;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.useractivity.UserActivity;

import app.media3.MediaType;
import app.media3.UploadBucket;
import app.payload.SortOption;
import app.util2.EmptyChecks;
import content.ContentType;
import content.ItemType;
import okhttp3.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * Service for {@link ActivityApi}
 */
public class ActivityService {

    /**
     * Index used by get to take the first activity found for a target and owner.
     */
    private static final int FIRST_MATCH_INDEX = 0;
    private final ActivityApi api;

    public ActivityService(ActivityApi api) {
        this.api = api;
    }

    public void addShoutoutsMedia(String activityId, String targetId, String message,
            String externalLink, String fileName, MediaType mediaType, UploadBucket uploadBucket,
            String cloudinaryId) {
        // The loose arguments are packed into one AddShoutoutsMediaBody, and the response is not
        // returned to the caller.
        api.addShoutoutsPhoto(new ActivityApi.AddShoutoutsMediaBody(activityId, targetId, message,
                externalLink, fileName, mediaType, uploadBucket, cloudinaryId));
    }

    /**
     * With an object type set, its name, the target id, the activity type name and the country are
     * sent. Without one, the country is not passed at all and null fills both trailing slots. The
     * activity type is read on both paths, so it must be non-null.
     */
    public UserActivity create(ActivityApi.ActivityRequest activityRequest, String country) {
        if (activityRequest.getObjectType() != null) {
            return api.create(activityRequest.getBody(), activityRequest.getObjectType().getName(),
                    activityRequest.getTargetId(), activityRequest.getActivityApiType().getName(),
                    null, country).data;
        }
        return api.create(activityRequest.getBody(), activityRequest.getTargetId(),
                activityRequest.getActivityApiType().getName(), null, null).data;
    }

    public void delete(String country, String user) {
        api.delete(country, user);
    }

    public void deleteByReference(String typeId, String typeSlug, String country) {
        // Arguments reach the api in the order typeId, country, typeSlug, not in the order of this
        // method's parameters.
        api.deleteByReference(typeId, country, typeSlug);
    }

    /**
     * With an object type set, one activity is fetched directly. Otherwise every activity for the
     * target and owner is listed, and the first one is returned, or null when that list is empty.
     */
    public UserActivity get(ActivityApi.ActivityRequest activityRequest) {
        if (activityRequest.getObjectType() != null) {
            return api.get(activityRequest.getObjectType().getName(),
                    activityRequest.getTargetId()).data;
        }
        List<UserActivity> activities = api.getForTarget(activityRequest.getTargetId(),
                activityRequest.getOwner()).data;
        return activities.isEmpty() ?
                null : activities.get(FIRST_MATCH_INDEX);
    }

    /**
     * Picks one of four list endpoints, tested in this order: a non-empty targetType goes to the
     * target list, a null objectType goes to the country list, an empty country goes to the no-id
     * list with the trainingGoal, muscle and level filters, and anything else goes to the
     * object-type list with country. Example: targetType empty, objectType set and country empty
     * lead to getListNoId.
     */
    public List<UserActivity> getActivities(ActivityJobs.Params params) {
        List<UserActivity> activities;
        if (!EmptyChecks.isEmptyString(params.targetType)) {
            activities = api.getListTarget(params.targetType, params.targetId, params.referenceId, params.page, params.limit, params.projectId, params.notify, params.token, params.password).data;
        } else if (params.objectType == null) {
            activities = api.getList(params.country, params.activityType.getName(),
                    null, params.page, params.limit,
                    params.autoRetry, params.token,
                    params.password
            ).data;
        } else if (EmptyChecks.isEmptyString(params.country)) {
            activities = api.getListNoId(params.objectType.getName(),
                    params.activityType.getName(), params.trainingGoal, params.muscle, params.level, params.page, params.limit,
                    params.autoRetry, params.projectId, params.notify, params.token, params.extra, params.password).data;
        } else {
            // Only the RATINGS type sets this last argument to the literal "-true"; every other
            // activity type sends null.
            String date = params.activityType == ItemType.RATINGS ? "-true" : null;
            activities = api.getList(params.objectType.getName(),
                    params.country, params.activityType.getName(), null,
                    params.page, params.limit, params.autoRetry,
                    params.projectId, params.notify, params.token,
                    params.extra, params.password, date).data;
        }
        return activities;
    }

    public UserActivity getActivity(ActivityJobs.Params params) {
        // Always uses the object-type endpoint, so objectType and activityType must both be
        // non-null here; muscle is passed as the last filter.
        UserActivity activity = api.getActivity(params.objectType.getName(),
                params.country, params.activityType.getName(), null,
                params.page, params.limit, params.autoRetry,
                params.token, params.password, params.muscle).data;
        return activity;
    }

    public String getActivityComment(ContentType contentType, ItemType itemType, String country, String activityId) {
        UserActivity activityComment = api.getActivityComment(contentType.getName(), country, itemType.getName(), activityId).data;
        // A missing activity maps to an empty string, so callers get "" and not null when there is
        // no comment.
        if (activityComment == null) {
            return "";
        }
        return activityComment.getBody();
    }
    
     public List<UserActivity> getAttendedMedia(String mediaType, Integer offset, Integer count) {
        // Queries ATTEND activities of the given media type, paged by offset and count.
        List<UserActivity> response = api.getAttendedMedia(ItemType.ATTEND.getName(), mediaType, offset,
                count).data;
        return response;
    }

    public UserActivity getById(String activityId) {
        return api.getById(activityId).data;
    }

    public int getCount(ContentType contentType, ItemType itemType, String country) {
        Integer count = api.getCount(contentType.getName(), itemType.getName(), country).data;
        // A null count from the server is reported as 0, so callers cannot tell an empty result
        // from a missing value.
        if (count != null) {
            return count;
        }
        return 0;
    }

    public List<WorkoutImportHolder> getGoogleFitImportedActivities(String to, String from) {
        return api.getGoogleFitImportedActivities(to, from).data;
    }

    public List<UserActivity> getLastPictures(Integer page, Integer iCollage) {
        // The type is fixed to ATTEND and the second argument to the literal "de"; page and
        // iCollage are passed through unchanged.
        List<UserActivity> response = api.getLastPictures(ItemType.ATTEND.getName(), "de", page, iCollage).data;
        return response;
    }

    public List<UserActivity> getLastPicturesByTargetQuery(Integer limit, String token, Integer page) {
        // Queries ATTEND activities by target and requests a fixed field list, so the returned
        // activities carry only those fields. The literal flags and "owner" are sent as they
        // stand.
        List<UserActivity> response = api.getByTarget(ItemType.ATTEND.getName(), token, null, true, "owner", true, "body_str,act_lke_count,act_share_count,act_cmn_count,act_rte_stat.count,media.video.cloudinary_id,media.photo.cloudinary_id,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl", limit, page).data;
        return response;
    }

    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit) {
        // Defaults the sort to UPDATED_DESC and delegates to the four-argument overload, which
        // sets includeFlags to true.
        return getListWithFlags(activityRequest, page, limit, SortOption.UPDATED_DESC.getSort());
    }

    public List<UserActivity> getListWithoutFlags(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit, String sort) {
        // Passes null for includeFlags rather than false, and forwards the caller's sort as given.
        return getList(activityRequest, page, limit, null, sort);
    }

    public List<UserActivity> getMemberStuff(int pageNumber, int limit, boolean sortNewest) {
        // sortNewest chooses between two endpoints that take the same paging arguments.
        return sortNewest ? api.getNewestMemberStuff(pageNumber, limit).data
                : api.getBestMemberStuff(pageNumber, limit).data;
    }

    public List<UserActivity> getRatings(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit, String ownerId) {
        // The object type's name is read without a check, so the request must carry one. The flags
        // argument is fixed to false and the last argument to null.
        List<UserActivity> response = api.getRatings(activityRequest.getObjectType().getName(),
                activityRequest.getTargetId(), activityRequest.getActivityApiType().getName(),
                activityRequest.getStatus(), page, limit, false, ownerId, null).data;
        return response;
    }

    public ArrayList<UserActivity> getSaved(String userId, Integer page, Integer limit) {
        return api.getSavedPosts(userId, page, limit).data;
    }

    public List<UserActivity> getShoutOutsHomeScreen(int page, int mediaSize) {
        return api.getShoutOutsHomeScreen(page, mediaSize).data;
    }

    public List<UserActivity> getUploadedMedia(String mediaType, Integer offset, Integer count) {
        List<UserActivity> response = api.getUploadedMedia(ItemType.UPLOAD.getName(), mediaType, offset,
                count).data;
        return response;
    }

    public void hide(String id) {
        api.hidePost(id);
    }

    public void save(String id) {
        api.savePost(id);
    }

    public void unSave(String id) {
        api.unsavePost(id);
    }

    public void unhide(String id) {
        api.unhidePost(id);
    }

    public UserActivity update(String activityId, RequestBody body) {
        return api.update(activityId, body).data;
    }

    public boolean updateActivity(String id, ActivityApi.ActivityPatchBody acceptBody) {
        // The single patch body is wrapped in a one-element array, and success is reported only as
        // a non-null response.
        return api.updateActivity(id, new ActivityApi.ActivityPatchBody[]{acceptBody}) != null;
    }

    public void updateVoid(String activityId, RequestBody body) {
        api.updateVoid(activityId, body);
    }

    public void addShoutoutsMedia(Media media, MediaType mediaType, UploadBucket uploadBucket, String schoolName) {
        // Builds the body from a Media object and a school name instead of the loose fields used
        // by the other overload.
        api.addShoutoutsPhoto(new ActivityApi.AddShoutoutsMediaBody(media, mediaType, uploadBucket, schoolName));
    }

    /**
     * Chooses one of six delete endpoints. With an activity type set, an empty reference id
     * deletes by reference, and a set one deletes that particular entry. Without an activity type,
     * the plain delete is used. In each branch, the object type name is sent first only when it is
     * non-null. Example: activity type set, reference id "r1" and object type null lead to
     * deleteParticular(targetId, typeName, "r1").
     */
    public void delete(ActivityApi.ActivityRequest activityRequest) {
        if(activityRequest.getActivityApiType() != null) {
            if(EmptyChecks.isEmptyString(activityRequest.getReferenceId())) {
                if (activityRequest.getObjectType() == null) {
                    api.deleteByReference(activityRequest.getTargetId(),
                            activityRequest.getActivityApiType().getName());
                } else {
                    api.deleteByReference(activityRequest.getObjectType().getName(),
                            activityRequest.getTargetId(), activityRequest.getActivityApiType().getName());
                }
            } else {
                if (activityRequest.getObjectType() == null) {
                    api.deleteParticular(activityRequest.getTargetId(),
                            activityRequest.getActivityApiType().getName(),
                            activityRequest.getReferenceId());
                } else {
                    api.deleteParticular(activityRequest.getObjectType().getName(),
                            activityRequest.getTargetId(), activityRequest.getActivityApiType().getName(),
                            activityRequest.getReferenceId());
                }
            }
        } else {
            if (activityRequest.getObjectType() == null) {
                api.delete(activityRequest.getTargetId());
            } else {
                api.delete(activityRequest.getObjectType().getName(), activityRequest.getTargetId());
            }
        }
    }

    /**
     * Returns activity/media/.. data
     */
    public UserActivity getById(JobParamsBuilder jobParamsBuilder) {
        // Only country, password, projectId, notify and autoRetry are read from the builder and
        // passed on.
        return api.getById(jobParamsBuilder.country,
                jobParamsBuilder.password,
                jobParamsBuilder.projectId,
                jobParamsBuilder.notify,
                jobParamsBuilder.autoRetry).data;
    }

    /**
     * Shared by the flag variants: includeFlags is true for getListWithFlags and null for
     * getListWithoutFlags. The object-type path also sends "owner" with true and three trailing
     * nulls, while the other path sends a single trailing null.
     */
    private List<UserActivity> getList(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit,
                                       Boolean includeFlags, String sort) {
        if (activityRequest.getObjectType() != null) {
            return api.getList(activityRequest.getObjectType().getName(), activityRequest.getTargetId(),
                    activityRequest.getActivityApiType().getName(), activityRequest.getStatus(), page, limit,
                    includeFlags, "owner", true, sort,
                    null, null, null).data;
        }
        return api.getList(activityRequest.getTargetId(), activityRequest.getActivityApiType().getName(),
                activityRequest.getStatus(), page, limit, includeFlags, sort,
                null).data;
    }

    public List<UserActivity> getListWithFlags(ActivityApi.ActivityRequest activityRequest, Integer page, Integer limit, String sort) {
        return getList(activityRequest, page, limit, true, sort);
    }

    /**
     * Dispatches on targetType. A null type uses the country create, with the activity type's name
     * only when one is set. ACT uses the silent2 and filter overload without a country. Any other
     * type goes to the project create when skipValidation is empty, or to create_no_project when
     * it holds text. buildBody is called once, in whichever branch runs.
     */
    public UserActivity create(ActivityJob.ActivityJobBuilder builder) {
        ContentType targetType = builder.targetType;
        if (targetType == null) {
            if(builder.activityType != null) {
                return api.create(builder.buildBody(), builder.country, builder.activityType.getName(), builder.silent2, null).data;
            } else {
                return api.create(builder.buildBody(), builder.country, null).data;
            }
        } else if (targetType == ContentType.ACT) {
            return api.create(builder.buildBody(), builder.silent2, builder.filter).data;
        } else if (EmptyChecks.isEmptyString(builder.skipValidation)) {
            return api.create(builder.buildBody(), builder.targetType.getName(),
                    builder.country, builder.activityType != null ? builder.activityType.getName() : null, builder.silent2, null).data;
        } else {
            return api.create_no_project(builder.buildBody(), builder.targetType.getName(),
                    builder.country, builder.activityType != null ? builder.activityType.getName() : null, builder.silent2, null).data;
        }
    }
}
