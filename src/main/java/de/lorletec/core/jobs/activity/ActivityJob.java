/*
 * Runs a background job that creates, edits or patches a user activity through ActivityService and
 * returns the resulting UserActivity. A job is built either by the deprecated constructors, which
 * wrap an ActivityApi.ActivityRequest, or from ActivityJobBuilder, whose fields become a post body
 * in createJob or a JSON patch list in buildBody. runWithContext takes exactly one builder path:
 * batch timeline edits, a single extra key, a ready request body, a dry-run patch, or a create
 * call. createEvent builds the result event from resultId, the builder or the request, and
 * resultId is set only by the extraKey and requestBody paths of runWithContext.
 */
package de.lorletec.core.jobs.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;

import de.lorletec.api.modelnoproguard.activity.LabeledValue;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.TimelineItem;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.api.service.ActivityService;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.ActivityType;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.woym.WOYMDetailActivity;

import content.ContentType;
import content.ItemType;

import app.action.PatchOperation;
import app.feed.ImageUrls;
import app.feed.ImageUtils;
import app.feed.JsonBodies;
import app.media3.MediaType;
import app.media3.UploadBucket;
import app.message.ResultGuard;
import app.notify.NotificationHelper;
import app.patch.ApiPatchUtils;
import app.util2.AppUtils;
import app.util2.EmptyChecks;
import app.util2.NumberParser;
import app.vision.UploadResult;
import com.birbit.android.jobqueue.Job;
import useractivity.request.ActivityRequest;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;

public class ActivityJob extends AuthenticatedJob<UserActivity> {
    /**
     * Request used by the legacy constructors; the builder constructor leaves it null, and it is
     * read only when jobParams is null.
     */
    private ActivityApi.ActivityRequest activityRequest;
    /**
     * Passed with activityRequest to activityService.create; it is null unless given to the
     * three-argument legacy constructor.
     */
    private String related;
    /**
     * Id of the activity changed by the extraKey or requestBody path; once it is non-empty,
     * createEvent reports this id instead of a type.
     */
    private String resultId;
    /**
     * Builds the request bodies for the patch lists in updateEntries and for the single key/value
     * update in runWithContext.
     */
    @Inject
    ApiPatchUtils apiUtils;
    @Inject
    ActivityService activityService;

    /**
     * @see ActivityJobBuilder
     */
    @Deprecated
    public ActivityJob(ActivityApi.ActivityRequest activityRequest, String subEventId) {
        this(activityRequest, null, subEventId);
    }

    /**
     * @see ActivityJobBuilder
     */
    @Deprecated
    public ActivityJob(ActivityApi.ActivityRequest activityRequest, String related, String subEventId) {
        super(subEventId);
        this.activityRequest = activityRequest;
        this.related = related;
    }

    /**
     * @param input      - depending on {@param itemType} -
     *                   {@link Float} for {@link ItemType#RATE} and
     *                   {@link String} for {@link ItemType#COMMENT}
     * @see ActivityJobBuilder
     */
    public ActivityJob(ContentType targetType, String body, ItemType itemType, Object input, String subEventId) {
        super(subEventId);
        ActivityApi.ActivityPostBody bodyObject = null;
        // The input is cast according to itemType, so a String for RATE or a Float for COMMENT
        // throws ClassCastException; any other item type leaves bodyObject null.
        switch (itemType) {
            case RATE:
                bodyObject = new ActivityApi.RatePostBody((Float) input);
                break;
            case COMMENT:
                bodyObject = new ActivityApi.ActivityPostBody((String) input);
                break;
        }
        activityRequest = new ActivityApi.ActivityRequest(targetType, body, itemType, bodyObject);
        // related is null here, so activityService.create gets no related id for jobs built this
        // way.
        this.related = null;
    }

    public ActivityJob(ContentType targetType, String body, ItemType itemType, ActivityApi.ActivityPostBody bodyObject, String subEventId) {
        super(subEventId);
        activityRequest = new ActivityApi.ActivityRequest(targetType, body, itemType, bodyObject);
        this.related = null;
    }

    /**
     * @see ActivityJobBuilder
     */
    public ActivityJob(ContentType targetType, String body, ItemType itemType, String subEventId) {
        super(subEventId);
        activityRequest = new ActivityApi.ActivityRequest(targetType, body, itemType);
        this.related = null;
    }

    /**
     * Leaves activityRequest and related null, so createEvent and runWithContext must take their
     * builder branches, which they do whenever jobParams is non-null.
     */
    public ActivityJob(ActivityJobBuilder builder) {
        super(builder);
    }

    /**
     * @see ActivityJobBuilder
     */
    public static ActivityJobBuilder createBuilder(String subEventId) {
        return new ActivityJobBuilder(subEventId);
    }

    /**
     * A builder for the activity that carries an uploaded file, under the upload's event id.
     */
    public static ActivityJobBuilder fromUpload(UploadServiceParams params, UploadResult result) {
        // Unlike createUploadBuilder, this sets no activity type, body, suggestions or tag. With a
        // non-null result and no dry run, createJob therefore falls through to its media branch
        // and builds an AttendPostBody.
        return createBuilder(params.getEventId()).setUploadParams(params, result);
    }


    /**
     * Collects every option for one activity job. The public fields can be set directly or through
     * the fluent setters, and createJob turns them into postBody unless a postBody was already
     * supplied or dryRun is set.
     */
    public static class ActivityJobBuilder extends JobParamsBuilder {
        public ContentType targetType;
        public ItemType activityType;
        public TrainingGoalEnum trainingGoal;
        public String level, muscle, workoutType;
        public String body;
        /**
         * hasVideo picks VIDEO over IMAGE for an uploaded file. hasMedia is read only in a dry run
         * without mediaUploadContainer, where it clears the stored photo and video.
         */
        public boolean hasMedia, hasVideo;
        /**
         * Sent as a number for meals and in patches, but turned into text with
         * NumberParser.toStringSafe for a new workout.
         */
        public Long duration;
        public String mealName;
        public String mealType;
        public String mealDetail;
        public String mealBody;
        public String mealSubType;
        public Float calories;
        /**
         * Used only when there is no media file and body is empty; it then becomes a RatePostBody.
         */
        public Float rating;
        private ShowTargetObject showTarget;
        /**
         * A non-null date is checked after body and rating, and it yields a post body made from
         * status plus the start and end dates.
         */
        private Date date, endDate;
        private UploadBucket mediaSource;
        /**
         * Goes into the post body together with the dates, or on its own when nothing else is set.
         */
        public String status;
        /**
         * Requested preview size for a dry-run edit that has media. Zero means the original size
         * in that dimension (see addImages).
         */
        public int imageWidth, imageHeight;
        private UploadResult mediaFile;
        /**
         * In a dry run, null leaves relations untouched, an empty list removes them and a
         * non-empty list replaces them. createJob converts it with AutoSuggest.toRelations when it
         * builds a post body.
         */
        private ArrayList<AutoSuggest> suggestions;
        private UploadServiceParams uploadServiceParams;
        /**
         * If this is set before createJob, it is sent as is: createJob neither rebuilds it nor
         * sets show_target or relations on it.
         */
        public ActivityApi.ActivityPostBody postBody;

        /**
         * A positive value makes runWithContext open the detail screen and dismiss a notification
         * instead of publishing the result; the default 0 keeps the normal path.
         */
        private int sortOrder;

        /**
         * Maps the keys passed to updateVoid to the timeline fields to patch. When non-null, it
         * overrides every other option in runWithContext.
         */
        private Map<String, TimelineItem> extraMap;

        public ActivityJobBuilder(String subEventId) {
            super(subEventId);
        }

        public ActivityJobBuilder setImageSize(int imageWidth, int imageHeight) {
            this.imageWidth = imageWidth;
            this.imageHeight = imageHeight;
            return this;
        }

        public ActivityJobBuilder setActivityType(ItemType activityType) {
            this.activityType = activityType;
            return this;
        }

        public ActivityJobBuilder setMealName(String mealName) {
            this.mealName = mealName;
            return this;
        }

        public ActivityJobBuilder setMealType(String mealType) {
            this.mealType = mealType;
            return this;
        }

        public ActivityJobBuilder setMealDetail(String mealDetail) {
            this.mealDetail = mealDetail;
            return this;
        }

        public ActivityJobBuilder setMealBody(String mealBody) {
            this.mealBody = mealBody;
            return this;
        }

        public ActivityJobBuilder setCalories(Float calories) {
            this.calories = calories;
            return this;
        }

        public ActivityJobBuilder setMealSubType(String mealSubType) {
            this.mealSubType = mealSubType;
            return this;
        }

        public ActivityJobBuilder setDuration(Long duration) {
            this.duration = duration;
            return this;
        }


        public ActivityJobBuilder setTrainingGoal(TrainingGoalEnum goalEnum) {
            this.trainingGoal = goalEnum;
            return this;
        }

        public ActivityJobBuilder setLevel(String level) {
            this.level = level;
            return this;
        }

        public ActivityJobBuilder setMuscle(String muscle) {
            this.muscle = muscle;
            return this;
        }

        public ActivityJobBuilder setWorkoutType(String workoutType) {
            this.workoutType = workoutType;
            return this;
        }


        public ActivityJobBuilder setBody(String body) {
            this.body = body;
            return this;
        }

        /**
         * mediaFile selects the media branch in createJob, and both values are passed into the
         * AttendPostBody.
         */
        public ActivityJobBuilder setUploadParams(UploadServiceParams uploadServiceParams, UploadResult result) {
            this.uploadServiceParams = uploadServiceParams;
            this.mediaFile = result;
            return this;
        }


        public ActivityJobBuilder setSuggestions(ArrayList<AutoSuggest> suggestions) {
            this.suggestions = suggestions;
            return this;
        }

        public ActivityJobBuilder setTargetType(ContentType targetType) {
            this.targetType = targetType;
            return this;
        }


        public ActivityJobBuilder setHasMedia(boolean hasMedia) {
            this.hasMedia = hasMedia;
            return this;
        }

        public ActivityJobBuilder setHasVideo(boolean hasVideo) {
            this.hasVideo = hasVideo;
            return this;
        }

        public ActivityJobBuilder setMediaSource(UploadBucket mediaSource) {
            this.mediaSource = mediaSource;
            return this;
        }

        public ActivityJobBuilder setShowTarget(ShowTargetObject showTarget) {
            this.showTarget = showTarget;
            return this;
        }

        public ActivityJobBuilder setSortOrder(int sortOrder) {
            this.sortOrder = sortOrder;
            return this;
        }


        public ActivityJobBuilder setExtraMap(Map<String, TimelineItem> extraMap) {
            this.extraMap = extraMap;
            return this;
        }

        /**
         * Builds postBody in this priority order: MEAL, then WORKOUT, then, for other types, an
         * uploaded file, a non-empty body, a rating, a date, and finally a status-only body. For
         * example, activityType COMMENT with body "Nice" and no media gives
         * ActivityPostBody("Nice"), after which show_target and relations are filled in.
         */
        @Override
        public ActivityJob createJob() {
            // Dry runs send the patches from buildBody, so no post body is built.
            if (dryRun) {
                return new ActivityJob(this);
            }
            if (postBody == null) {
                if (activityType == ItemType.MEAL) {
                    postBody = new ActivityApi.AddMealBody(mealName, mealBody, mealType, mealSubType, mealDetail, duration, calories);
                } else if (activityType == ItemType.WORKOUT) {
                    postBody = new ActivityApi.AddTrainingBody(trainingGoal, level, muscle, NumberParser.toStringSafe(duration), workoutType, body);
                } else {
                    if (mediaFile != null) {
                        postBody = new ActivityApi.AttendPostBody(body, hasVideo ? MediaType.VIDEO : MediaType.IMAGE, mediaSource, mediaFile, uploadServiceParams);
                        // An ACT target turns the attend body into a global status aimed at the id (country).
                        if (targetType == ContentType.ACT) {
                            ((ActivityApi.AttendPostBody) postBody).activity_type = ActivityType.GLOBAL_STATUS.getName();
                            ((ActivityApi.AttendPostBody) postBody).target = country;
                        }
                    } else if (!EmptyChecks.isEmptyString(body))
                        postBody = new ActivityApi.ActivityPostBody(body);
                    else if (rating != null)
                        postBody = new ActivityApi.RatePostBody(rating);
                    else if (date != null)
                        postBody = new ActivityApi.ActivityPostBody(status, date, endDate);
                    else {
                        postBody = new ActivityApi.ActivityPostBody();
                        postBody.status = status;
                    }
                }
                // These are set on whichever body was just built; showTarget is assigned even when
                // it is null.
                postBody.show_target = showTarget;
                postBody.relations = AutoSuggest.toRelations(suggestions);
            }
            return new ActivityJob(this);
        }

        /**
         * Dry runs send a list of patch operations, otherwise the post body is sent.
         */
        public okhttp3.RequestBody buildBody() {
            if (dryRun) {
                ArrayList<PatchOperation> patches = new ArrayList<>();
                // Without an activity type, only body_str can change. With one, the type, target
                // (from key) and show_target are written first, and then the fields that don't
                // belong to the type are removed. For example, WORKOUT with only level "easy"
                // removes meal_data, passes body_str, duration and sub_type through the
                // ApiPatchUtils change helpers, and replaces workout_data with level "easy" and
                // null muscle, type and workout_type.
                if (activityType != null) {
                    patches.add(PatchOperation.replace("activity_type", activityType.getName()));
                    patches.add(PatchOperation.replace("target", key));
                    if (this.showTarget != null) {
                        // An empty showTarget removes the stored one; a null showTarget leaves it
                        // untouched.
                        if (this.showTarget.isEmpty()) {
                            patches.add(PatchOperation.remove("show_target"));
                        } else {
                            patches.add(PatchOperation.replace("show_target", this.showTarget));
                        }
                    }

                    // Types not listed here, such as RATE or ATTEND, get no field patches beyond
                    // type, target and show_target.
                    switch (activityType) {
                        case STATUS:
                        case COMMENT:
                        case GLOBAL_STATUS: {
                            ApiPatchUtils.addStringChange(patches, "body_str", body);
                            patches.add(PatchOperation.remove("duration"));
                            patches.add(PatchOperation.remove("sub_type"));
                            patches.add(PatchOperation.remove("meal_data"));
                            patches.add(PatchOperation.remove("workout_data"));
                            break;
                        }

                        case WORKOUT: {
                            patches.add(PatchOperation.remove("meal_data"));
                            ApiPatchUtils.addStringChange(patches, "body_str", body);
                            ApiPatchUtils.addLongChange(patches, "duration", duration);
                            ApiPatchUtils.addStringChange(patches, "sub_type", trainingGoal == null ? null : trainingGoal.name());
                            // workout_data is kept only if at least one of level, muscle,
                            // workoutType or trainingGoal is set; otherwise it is removed.
                            if (!(EmptyChecks.isEmptyString(level) && EmptyChecks.isEmptyString(muscle) && EmptyChecks.isEmptyString(workoutType) && trainingGoal == null)) {
                                WorkoutData workoutData = new WorkoutData();
                                workoutData.level = level;
                                workoutData.muscle = muscle;
                                workoutData.workout_type = workoutType;
                                workoutData.type = trainingGoal == null ? null : trainingGoal.name();
                                patches.add(PatchOperation.replace("workout_data", workoutData));
                            } else
                                patches.add(PatchOperation.remove("workout_data"));
                            break;
                        }

                        case MEAL: {
                            patches.add(PatchOperation.remove("workout_data"));

                            // Meals store mealBody, not body, in body_str, and mealSubType as
                            // sub_type.
                            ApiPatchUtils.addStringChange(patches, "body_str", mealBody);
                            ApiPatchUtils.addLongChange(patches, "duration", duration);
                            ApiPatchUtils.addStringChange(patches, "sub_type", mealSubType);
                            // calories alone does not keep meal_data: if name, type and detail are
                            // all empty, the whole object is removed.
                            if (!(EmptyChecks.isEmptyString(mealName) && EmptyChecks.isEmptyString(mealType) && EmptyChecks.isEmptyString(mealDetail))) {

                                patches.add(PatchOperation.replace("meal_data", new LabeledValue(mealName, mealType, mealDetail, calories)));
                            } else
                                patches.add(PatchOperation.remove("meal_data"));

                            break;
                        }
                    }
                } else if (!EmptyChecks.isEmptyString(body))
                    ApiPatchUtils.addStringChange(patches, "body_str", body);

                if (suggestions != null) {
                    if (suggestions.isEmpty()) {
                        patches.add(PatchOperation.remove("relations"));
                    } else {
                        patches.add(PatchOperation.replace("relations", AutoSuggest.toRelations(this.suggestions)));
                    }
                }
                // A new upload container replaces media and sets has_video from whether it holds a
                // video. With no container, hasMedia clears both stored media parts and sets
                // has_video to false.
                if (mediaUploadContainer != null) {
                    if (mediaUploadContainer.video != null) {
                        patches.add(PatchOperation.replace("has_video", true));
                    } else {
                        patches.add(PatchOperation.replace("has_video", false));
                    }
                    patches.add(PatchOperation.replace("media", mediaUploadContainer));
                } else if (hasMedia) {
                    patches.add(PatchOperation.replace("has_video", false));
                    patches.add(PatchOperation.remove("media/photo"));
                    patches.add(PatchOperation.remove("media/video"));
                }
                return JsonBodies.toJsonBody(patches);
            }
            return JsonBodies.toJsonBody(postBody);
        }

        static int getSortOrder(ActivityJobBuilder builder) {
            return builder.sortOrder;
        }

        /**
         * Returns the raw Map type; runWithContext passes it on as Map<String, TimelineItem>.
         */
        static Map getExtraMap(ActivityJobBuilder builder) {
            return builder.extraMap;
        }

    }

    /**
     * Prefers the activity id from an update path, then the builder's activityType, then the
     * legacy request's type; all three carry eventId.
     */
    @Override
    protected ResultGuard<UserActivity> createEvent() {
        if (!EmptyChecks.isEmptyString(resultId)) {
            ActivityRequest event = new ActivityRequest(eventId);
            event.activityId = resultId;
            return event;
        }
        if (jobParams != null)
            return new ActivityRequest(((ActivityJobBuilder) jobParams).activityType, eventId);
        return new ActivityRequest(activityRequest.getActivityApiType(), eventId);
    }

    /**
     * The patch comes from the first entry in the map's iteration order, so the values of later
     * entries are ignored. For example, {a: exclude true, b: exclude false} patches both a and b
     * with exclude_from_timeline true. A first entry with no fields set gives an empty operation
     * list.
     */
    private void updateEntries(Map<String, TimelineItem> extraMap) {
        okhttp3.RequestBody body = null;
        for (Map.Entry<String, TimelineItem> item : extraMap.entrySet()) {
            // the patch is built once from the first entry and sent for every key
            if (body == null) {
                ArrayList<PatchOperation> operations = new ArrayList<>();
                TimelineItem currentItem = item.getValue();
                // Only non-null fields become replace operations; null fields keep their stored
                // values.
                if (currentItem.exclude_from_timeline != null)
                    operations.add(PatchOperation.replace("exclude_from_timeline", currentItem.exclude_from_timeline));
                if (currentItem.show_target != null)
                    operations.add(PatchOperation.replace("show_target", currentItem.show_target));
                if (currentItem.created != null)
                    operations.add(PatchOperation.replace("created", currentItem.created));
                body = apiUtils.requestFromObject(operations);
            }
            activityService.updateVoid(item.getKey(), body);
        }
    }

    /**
     * Branches are checked in a fixed order and the first match wins: extraMap, extraKey,
     * requestBody, dryRun, then create. The first three return null, so moving a branch would
     * change which option wins when several are set.
     */
    @Override
    protected UserActivity runWithContext(final Context context) {
        if (jobParams != null) {
            ActivityJobBuilder builder = (ActivityJobBuilder) jobParams;
            if (ActivityJobBuilder.getExtraMap(builder) != null) {
                updateEntries(ActivityJobBuilder.getExtraMap(builder));
                return null;
            }


            if (builder.extraKey != null) {
                // The single key/value update goes to the activity named by country, and that id
                // is kept for createEvent.
                activityService.updateVoid(builder.country, apiUtils.requestWithValue(builder.extraKey, builder.extraValue));
                resultId = builder.country;
                return null;

            }

            if (builder.requestBody != null) {
                activityService.updateVoid(builder.country, builder.requestBody);
                resultId = builder.country;
                return null;
            }
            if (builder.dryRun) {
                // A dry run patches the existing activity and then attaches a preview image to the
                // returned model when the container holds a photo or a video, preferring the
                // photo.
                final UserActivity res = activityService.update(builder.country, builder.buildBody());
                if (builder.mediaUploadContainer != null && (builder.mediaUploadContainer.photo != null || builder.mediaUploadContainer.video != null)) {
                    if (builder.mediaUploadContainer.photo != null) {
                        addImages(res, builder.mediaUploadContainer.photo, builder.imageWidth, builder.imageHeight, context);
                    } else
                        addImages(res, builder.mediaUploadContainer.video, builder.imageWidth, builder.imageHeight, context);
                }
                return res;
            }

            // The upload container is attached only if the post body has no media yet, so media
            // already in the body is kept.
            if (builder.postBody != null && builder.postBody.media == null && builder.mediaUploadContainer != null)
                builder.postBody.media = builder.mediaUploadContainer;
            UserActivity model = activityService.create(builder);
            // A positive sortOrder stops the result from being published, starts MainActivity and
            // WOYMDetailActivity with the new id as EXTRA_TARGET_ID, and dismisses a notification
            // using sortOrder; the job then returns null.
            if (ActivityJobBuilder.getSortOrder(builder) > 0) {
                publishResult = false;
                Context contextInner = getApplicationContext();
                AppUtils.startNextTaskActivity(contextInner, MainActivity.class, WOYMDetailActivity.class, 244, "EXTRA_TARGET_ID", model.getId());
                NotificationHelper.dismissNotificationDelayed(contextInner, ActivityJobBuilder.getSortOrder(builder));
                return null;
            }
            return model;
        }
        // Legacy jobs create the activity from activityRequest and the optional related id.
        return activityService.create(activityRequest, related);
    }


    /**
     * Builds a job aimed at ContentType.ACTIVITY, tagged with activityId, that hands key and
     * extraValue to setExtraEntry. versionTag is the builder's event id, and an empty versionTag
     * makes the job sticky.
     */
    public static Job submitActivity(String activityId, String key, Object extraValue, String versionTag) {
        JobParamsBuilder builder = new ActivityJobBuilder(versionTag)
                .setTargetType(ContentType.ACTIVITY);
        if (EmptyChecks.isEmptyString(versionTag))
            builder.enableSticky();
        return builder.setExtraEntry(key, extraValue)
                .setTag(activityId)
                .createJob();
    }

    /**
     * Unlike fromUpload, this fixes the type to ATTEND and copies the upload's tags, description
     * and id into suggestions, body and tag; the event id is read from the eventId field.
     */
    public static ActivityJobBuilder createUploadBuilder(UploadServiceParams uploadServiceParams, UploadResult mediaFile) {

        return (ActivityJobBuilder) new ActivityJobBuilder(uploadServiceParams.eventId)
                .setActivityType(ItemType.ATTEND)
                .setSuggestions(uploadServiceParams.tags)
                .setBody(uploadServiceParams.description)
                .setUploadParams(uploadServiceParams, mediaFile)
                .setTag(uploadServiceParams.id);

    }

    /**
     * Replaces currentItem.images with a single Image built from the uploaded media, and blocks
     * until Glide has loaded its preview. If both requested sizes are positive, for example
     * 300x200, the preview uses them as is with a center crop. If only a width is given, the width
     * is scaled and the height stays Integer.MIN_VALUE. Otherwise both stay Integer.MIN_VALUE,
     * which Glide treats as the original size.
     */
    private void addImages(UserActivity currentItem, MediaRequest mediaObj, int imageWidth, int imageHeight, final Context context) {
        final Image bigImage = new Image();
        int previewWidth = Integer.MIN_VALUE, previewHeight = Integer.MIN_VALUE;
        if (imageWidth > 0 && imageHeight > 0) {
            previewWidth = imageWidth;
            previewHeight = imageHeight;
        } else if (imageWidth > 0) {
            previewWidth = ImageUtils.scaleDimension(imageWidth);
        }
        bigImage.width = mediaObj.width;
        bigImage.height = mediaObj.height;
        // Videos get a playback url at the requested size plus a preview url; images get a full
        // url plus a sized preview url.
        if (MediaType.VIDEO.mediaType.equals(mediaObj.mediaType)) {
            bigImage.isVideo = true;
            bigImage.url = ImageUrls.videoUrl(mediaObj.cloudinaryName, mediaObj.cloudinaryId, mediaObj.width, mediaObj.height, imageWidth, imageHeight);
            bigImage.previewUrl = ImageUrls.videoPreviewUrl(mediaObj.cloudinaryName, mediaObj.cloudinaryId, mediaObj.width, mediaObj.height, previewWidth, previewHeight, 0);

        } else {
            bigImage.url = ImageUrls.imageUrl(mediaObj.cloudinaryName, mediaObj.cloudinaryId);
            bigImage.previewUrl = ImageUrls.imagePreviewUrl(mediaObj.cloudinaryName, mediaObj.cloudinaryId, mediaObj.width, mediaObj.height, previewWidth, previewHeight);
        }

        // Nothing is preloaded when no preview url was produced, but the image is still attached.
        if (!EmptyChecks.isEmptyString(bigImage.previewUrl)) {
            try {
                // preload the preview synchronously
                RequestBuilder<Drawable> requestBuilder = Glide.with((context))
                        .load(bigImage.previewUrl);
                if (imageWidth > 0 && imageHeight > 0) requestBuilder.centerCrop();
                else requestBuilder.fitCenter();
                // A zero size becomes Integer.MIN_VALUE, so Glide loads that dimension at its
                // original size.
                FutureTarget<Drawable> target = requestBuilder.submit((imageWidth == 0) ? Integer.MIN_VALUE : imageWidth, (imageHeight == 0) ? Integer.MIN_VALUE : imageHeight);
                try {
                    // get() blocks the job thread until the load finishes or fails. The finally
                    // block clears the target so the loaded resource is released even on failure.
                    target.get();
                } finally {
                    Glide.with(context).clear(target);
                }
            } catch (ExecutionException e) {
                // A failed preload is only logged; the image is still attached below.
                e.printStackTrace();
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag, which is cleared when InterruptedException is
                // thrown, so code up the stack can still see it.
                Thread.currentThread().interrupt();
            }

        }
        currentItem.images = new ArrayList<>(1);
        currentItem.images.add(bigImage);

    }

}
