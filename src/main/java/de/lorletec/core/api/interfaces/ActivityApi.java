/*
 * Declares the Retrofit endpoints for reading, creating, changing, hiding, saving, reporting and
 * deleting user activities, media, meal templates and related data, along with the request-body
 * classes that are sent as JSON. Most activity routes follow the pattern
 * api/{type}/{id}/{reference}/{reference_id}, and overloads drop the leading type segment when the
 * caller does not know the target's type. Callers either pass a body class directly, or build an
 * ActivityRequest that holds the target id, activity type, reference id and an ActivityPostBody,
 * and then use its getters and getBody() to fill an endpoint's arguments. The only state shared
 * across the file is the REGEX_EVENT_TARGET constant, which is spliced into fixed query strings.
 */
package de.lorletec.core.api.interfaces;

import app.payload.Report;

import de.lorletec.api.modelnoproguard.activity.Relations;
import de.lorletec.api.modelnoproguard.activity.ShowTargetObject;
import de.lorletec.api.modelnoproguard.activity.DailyCalories;
import de.lorletec.api.modelnoproguard.activity.LabeledValue;
import de.lorletec.api.modelnoproguard.activity.NutritionActivity;
import de.lorletec.api.modelnoproguard.activity.RatingCriteria;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.modelnoproguard.activity.WorkoutImportHolder;
import de.lorletec.api.modelnoproguard.activity.WorkoutImport;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.base.ProfProgramMediaSimple;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.TrainingGoalEnum;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.UploadServiceParams;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.media.upload.MediaUploadContainer;
import de.lorletec.core.model.useractivity.UserActivity;

import app.api.error.ApiResponse;

import app.util2.EmptyChecks;
import app.util2.NumberParser;

import app.media3.MediaType;
import app.media3.UploadBucket;

import app.vision.UploadResult;

import content.ItemType;
import content.ContentType;

import app.feed.JsonBodies;

import chatbot.AiAdjustType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

import org.joda.time.DateTime;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActivityApi {

    /**
     * This is a compile-time constant, which lets it be concatenated into the annotation strings
     * of getAttendedMedia and getLastPictures; a value computed at runtime would not compile
     * there. It is already URL-encoded, so Retrofit sends it as written.
     */
    String REGEX_EVENT_TARGET = "target=%5Eevt"; //%5E -> ^

//------------------------------------------------------------------------------------------------------------
// ACT
//------------------------------------------------------------------------------------------------------------

    /**
     * Get the count of activities of the given type related to the target
     *
     * @param type     the object type
     * @param activity the activity type
     * @param targetId the id
     */
    @GET("api/{objectType}/{id}/{activityType}?count=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Integer> getCount(@Path("objectType") String type, @Path("activityType") String activity, @Path("id") String targetId);

    /**
     * Activities of the given kind (comment, rate, attend...) that belong to the target
     *
     * @param type     object type
     * @param activity the type of activity (comment, rate, attend...)
     * @param targetId the postId or the objectId to which the activity belongs
     * @return list of activities
     */
    @GET("api/{type}/{id}/{reference}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<UserActivity>> getList(@Path("type") String type, @Path("id") String targetId, @Path("reference") String activity,
                                                 @Query("status") String status, @Query("page") Integer page, @Query("limit") Integer limit,
                                                 @Query("includeFlags") Boolean includeFlags, @Query("include") String include,
                                                 @Query("detach") Boolean detach, @Query("sort") String sort,
                                                 @Query("has_video") Boolean hasVideo, @Query("select") String select,
                                                 @Query("is_rating_overwritten") String isRatingOverwritten);

    /**
     * Activities of the given kind that belong to the target, without knowing the type of the target
     */
    @GET("api/{id}/{reference}?include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<UserActivity>> getList(@Path("id") String targetId, @Path("reference") String activity,
                                                 @Query("status") String status, @Query("page") Integer page, @Query("limit") Integer limit,
                                                 @Query("includeFlags") Boolean includeFlags, @Query("sort") String sort,
                                                 @Query("select") String select);

    /**
     * Unlike getList, the is_rating_overwritten filter, include=owner and detach=true are fixed in
     * the URL rather than passed by the caller, so every call applies the same rating filter.
     */
    @GET("api/{type}/{id}/{reference}?include=owner&detach=true&is_rating_overwritten=-true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<UserActivity>> getRatings(@Path("type") String targetType, @Path("id") String targetId,
                                               @Path("reference") String activity, @Query("status") String status,
                                               @Query("page") Integer page, @Query("limit") Integer limit,
                                               @Query("includeFlags") Boolean includeFlags, @Query("sort") String sort,
                                               @Query("select") String select);


    /**
     * Lists activities for a type without a target id in the path; the argument named target is
     * sent as the event_end query parameter, not as target.
     */
    @GET("api/{type}")
    ApiResponse<List<UserActivity>> getListNoId(@Path("type") String typelikeregister,
                                                     @Query("activity_type") String activityType, @Query("event_end") String target,
                                                     @Query("owner") String owner, @Query("status") String status,
                                                     @Query("page") Integer page, @Query("limit") Integer limit,
                                                     @Query("includeFlags") Boolean includeFlags,
                                                     @Query("include") String include, @Query("detach") Boolean detach,
                                                     @Query("sort") String sort, @Query("has_video") Boolean hasvideo,
                                                     @Query("select") String select);

    /**
     * Queries the acts collection by target, body_str and type, all as plain query parameters; any
     * argument left null adds no filter.
     */
    @GET("api/acts")
    ApiResponse<List<UserActivity>> getListTarget(@Query("target") String val, @Query("body_str") String body,
                                                       @Query("type") String typelikeregister, @Query("page") Integer page,
                                                       @Query("limit") Integer limit, @Query("include") String include,
                                                       @Query("detach") Boolean detach, @Query("sort") String sort,
                                                       @Query("select") String select);

    /**
     * Delete a particular activity of the target
     *
     * @param typelikeregister object type
     * @param targetId         the id of the target
     * @param activity         the type of the activity
     * @param referenceId      the id of the activity
     */
    @DELETE("api/{type}/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticular(@Path("type") String typelikeregister, @Path("id") String targetId,
                                        @Path("reference") String activity, @Path("reference_id") String referenceId);

    /**
     * Delete particular activity without knowing type of the target
     */
    @DELETE("api/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticular(@Path("id") String targetId, @Path("reference") String activity,
                                        @Path("reference_id") String referenceId);

    /**
     * Drops the type segment. Retrofit tells this overload apart from the three-argument one by
     * its parameter list, so the number of strings passed decides which route is hit.
     */
    @DELETE("api/{id}/{reference}")
    ApiResponse<Void> deleteByReference(@Path("id") String targetId, @Path("reference") String activity);

    /**
     * Removes the activities of one reference kind on a typed target, unlike deleteParticular,
     * which removes a single activity by its reference id.
     */
    @DELETE("api/{type}/{id}/{reference}")
    ApiResponse<Void> deleteByReference(@Path("type") String typelikeregister, @Path("id") String targetId,
                                         @Path("reference") String activity);

    /**
     * Delete activity without knowing the type of it
     */
    @DELETE("api/{id}")
    ApiResponse<Void> delete(@Path("id") String targetId);

    /**
     * Delete activity by type and id
     */
    @DELETE("api/{type}/{id}")
    ApiResponse<Void> delete(@Path("type") String type, @Path("id") String id);

    /**
     * Takes a prebuilt RequestBody, usually ActivityRequest.getBody(); dailyGroup and related are
     * optional and are omitted when null.
     */
    @POST("api/{type}/{id}/{reference}")
    ApiResponse<UserActivity> create(@Body RequestBody body,
                                          @Path("type") String typelikeregister, @Path("id") String targetId,
                                          @Path("reference") String reference, @Query("dailyGroup") Boolean dailyGroup,
                                          @Query("related") String related);

    /**
     * Same as create, but sends the DONT_ADD_PROJECT: 1 header
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/{type}/{id}/{reference}")
    ApiResponse<UserActivity> create_no_project(@Body RequestBody body,
                                                         @Path("type") String typelikeregister, @Path("id") String targetId,
                                                         @Path("reference") String reference, @Query("dailyGroup") Boolean dailyGroup,
                                                         @Query("related") String related);

    /**
     * Add new activity without knowing the type of the target
     */
    @POST("api/{id}/{reference}")
    ApiResponse<UserActivity> create(@Body RequestBody body,
                                          @Path("id") String targetId, @Path("reference") String reference,
                                          @Query("dailyGroup") Boolean dailyGroup, @Query("related") String related);

    /**
     * Posts straight to the target id with no reference segment and no dailyGroup parameter; only
     * related can be added.
     */
    @POST("api/{id}")
    ApiResponse<UserActivity> create(@Body RequestBody body, @Path("id") String targetId, @Query("related") String related);

    /**
     * Create activity without knowing its type
     */
    @POST("api/act")
    ApiResponse<UserActivity> create(@Body RequestBody body, @Query("dailyGroup") Boolean dailyGroup,
                                          @Query("project") String project);

    /**
     * The second argument, named type, fills the {id} segment; the first fills {type}. Owner and
     * target are always included and detached, and flags are always on.
     */
    @GET("api/{type}/{id}?includeFlags=true&include=owner,target&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<UserActivity> get(@Path("type") String typelikeregister, @Path("id") String type);

    /**
     * Uses the same route as the list-returning getList but expects a single UserActivity in the
     * response; owner narrows it to one user's activity.
     */
    @GET("api/{type}/{id}/{reference}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<UserActivity> getActivity(@Path("type") String typelikeregister, @Path("id") String targetId, @Path("reference") String activity,
                                               @Query("status") String status, @Query("page") Integer page, @Query("limit") Integer limit,
                                               @Query("includeFlags") Boolean includeFlags, @Query("sort") String sort,
                                               @Query("select") String select, @Query("owner") String owner);

    /**
     * Fixes select=body_str, so only the text body comes back; owner picks whose activity is
     * returned.
     */
    @GET("api/{type}/{id}/{reference}?select=body_str")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<UserActivity> getActivityComment(@Path("type") String typelikeregister, @Path("id") String targetId, @Path("reference") String activity,
                                               @Query("owner") String owner);

    /**
     * Lets the caller choose select, include, detach and includeFlags; the single-argument
     * overload below fixes them to flags on, owner included and detached.
     */
    @GET("api/activity/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<UserActivity> getById(@Path("id") String targetId, @Query("select") String select,
                                           @Query("include") String include, @Query("detach") Boolean detach,
                                           @Query("includeFlags") Boolean includeFlags);

    /**
     * This shortcut has no select, so the server's default fields are returned along with the
     * owner.
     */
    @GET("api/activity/{id}?includeFlags=true&include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<UserActivity> getById(@Path("id") String targetId);

    /**
     * Returns every activity pointing at one target, optionally limited to an owner, with owner
     * and target always included.
     */
    @GET("api/activity?includeFlags=true&include=owner,target&detach=true")
    ApiResponse<List<UserActivity>> getForTarget(@Query("target") String targetByWorkoutImportId, @Query("owner") String owner);

    /**
     * Calls a separate byTarget route whose targetQuery string is passed through unchanged; paging
     * is supported through page and limit.
     */
    @GET("api/acts/byTarget")
    ApiResponse<List<UserActivity>> getByTarget(@Query("type") String type, @Query("targetQuery") String targetQuery,
                                                     @Query("owner") String owner, @Query("includeFlags") Boolean includeFlags,
                                                     @Query("include") String include, @Query("detach") Boolean detach,
                                                     @Query("select") String select, @Query("page") Integer page,
                                                     @Query("limit") Integer limit);

    /**
     * Combines regexFind=true with the encoded target constant, so only activities whose target
     * matches that pattern are returned, with their Media targets and media URLs. The parent
     * argument narrows the results further.
     */
    @GET("api/activity?include=target,owner&targetModel=Media&includeMediaUrls=target&detach=true&regexFind=true&" + REGEX_EVENT_TARGET + "&includeFlags=true")
    ApiResponse<List<UserActivity>> getAttendedMedia(@Query("type") String type, @Query("parent") String parentVal,
                                                          @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Unlike getAttendedMedia, there is no regex target filter, owner include or flags, so this
     * route returns the plain media targets for the given type and parent.
     */
    @GET("api/activity?include=target&targetModel=Media&includeMediaUrls=target&detach=true")
    ApiResponse<List<UserActivity>> getUploadedMedia(@Query("type") String type, @Query("parent") String parentVal,
                                                          @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The body type is named by its full package because the ActivityRequest nested in this
     * interface would otherwise shadow it; the two are different classes.
     */
    @POST("api/activity")
    ApiResponse<Void> createCalories(@Body de.lorletec.api.modelnoproguard.activity.ActivityRequest request);

    /**
     * Get calories history
     */
    @GET("api/act?activity_type=calorie_counting")
    ApiResponse<List<DailyCalories>> getCaloriesHistoryList(@Query("owner") String owner, @Query("created") String created,
                                                                 @Query("select") String select, @Query("include") String include,
                                                                 @Query("page") Integer page, @Query("limit") Integer limit);


//------------------------------------------------------------------------------------------------------------
// MEDIA
//------------------------------------------------------------------------------------------------------------


    @GET("api/media?select=cloudinary_id,cloudinary_name,width,height,duration,media_type,title,desc")
    ApiResponse<List<ProfProgramMediaSimple>> getProfMediaList(@Query("tags") String tags, @Query("project") String project,
                                                                    @Query("page") int page, @Query("limit") int limit);

    /**
     * Fetches one media item with flags and its owner; the DONT_ADD_PROJECT header is sent as on
     * the other single-item reads.
     */
    @GET("api/media/{id}?includeFlags=true&include=owner&detach=true")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Media> getMedia(@Path("id") String mediaId);

//------------------------------------------------------------------------------------------------------------
// MEDIA SHOUTOUTS
//------------------------------------------------------------------------------------------------------------

    /**
     * get list of member-stuff uploads for the home screen
     */
    @GET("api/acts?type=upload&sub_type=member-stuff&select=name,has_video,media.target.cloudinary_id")
    ApiResponse<List<UserActivity>> getShoutOutsHomeScreen(@Query("page") int page, @Query("limit") int limit);

    /**
     * get list of member-stuff uploads
     * sort by likes
     */
    @GET("api/acts?type=upload&include=target&targetModel=Media&detach=true&sub_type=member-stuff&sort=-act_lke_count")
    ApiResponse<List<UserActivity>> getBestMemberStuff(@Query("page") int page, @Query("limit") int limit);

    /**
     * get list of member-stuff uploads
     */
    @GET("api/acts?type=upload&include=target&targetModel=Media&detach=true&sub_type=member-stuff")
    ApiResponse<List<UserActivity>> getNewestMemberStuff(@Query("page") int page, @Query("limit") int limit);



    /**
     * Marks one activity as hidden; unhidePost undoes it on the matching /unhide route.
     */
    @POST("api/activity/{id}/hide")
    ApiResponse<Void> hidePost(@Path("id") String activityId);

//------------------------------------------------------------------------------------------------------------
// BODIES
//------------------------------------------------------------------------------------------------------------

    class ActivityPostBody {
        /**
         * The base JSON fields shared by all post bodies: each public field becomes a key of the
         * same name when serialized, and subclasses assign them directly.
         */
        public String sub_project;
        public String sub_type;
        public String body_str;
        public Relations relations;
        public MediaUploadContainer media;
        public ShowTargetObject show_target;
        public String status;
        /**
         * The event dates are private and are set only by the status constructor; no other code in
         * this file reads them.
         */
        private Date event_start;
        private Date event_end;

        /**
         * An empty body is what ActivityRequest falls back to when no body is given, so those
         * requests still send a JSON object.
         */
        public ActivityPostBody() {
        }

        /**
         * Builds a post from an upload: the description becomes body_str, the tags become
         * relations, and the upload result is wrapped in a media container.
         */
        public ActivityPostBody(UploadServiceParams params, UploadResult uploadResult, boolean isVideo) {
            this.body_str = params.description;
            this.relations = AutoSuggest.toRelations(params.tags);
            // Exactly one bucket is chosen by isVideo; for example, isVideo = true gives
            // {STATUS_VIDEOS} and false gives {STATUS_IMAGE}.
            UploadBucket[] buckets = {isVideo ? UploadBucket.STATUS_VIDEOS : UploadBucket.STATUS_IMAGE};
            this.media = new MediaUploadContainer(uploadResult, params, isVideo, buckets);
        }

        /**
         * A text-only body; media, relations and status stay null.
         */
        public ActivityPostBody(String text) {
            this.body_str = text;
        }

        /**
         * Combines text, media, a show target and tag suggestions; the suggestions are turned into
         * relations the same way as in the upload constructor.
         */
        public ActivityPostBody(String text, ArrayList<AutoSuggest> a, MediaUploadContainer container, ShowTargetObject showTargetObject) {
            this.body_str = text;
            this.media = container;
            this.show_target = showTargetObject;
            this.relations = AutoSuggest.toRelations(a);
        }
        /**
         * Used for status and event-window changes; it sets no text or media.
         */
        public ActivityPostBody(String status, Date eventStart, Date eventEnd) {
            this.status = status;
            this.event_start = eventStart;
            this.event_end = eventEnd;
        }
    }

    /**
     * Attending an event
     */
    class AttendPostBody extends ActivityPostBody {
        /**
         * These two fields are not set by the constructor below, so they stay null unless a caller
         * assigns them.
         */
        public String activity_type;
        public String target;

        /**
         * The title is passed to super(title), so it is sent as body_str rather than as a separate
         * title field.
         */
        public AttendPostBody(String title, MediaType mediaType, UploadBucket bucket, UploadResult result, UploadServiceParams usp) {
            super(title);

            // The container is built empty here instead of coming from the caller, so only one of
            // its slots is filled below.
            media = new MediaUploadContainer();
            MediaRequest r = new MediaRequest(result, usp, mediaType, bucket);
            // Only VIDEO goes to the video slot; every other media type, including null, is stored
            // as photo.
            if (mediaType == MediaType.VIDEO) {
                this.media.video = r;
            } else {
                this.media.photo = r;
            }
        }
    }

    /**
     * Sends a media record and its activity side by side, as the media and activity keys of the
     * upload body posted by addShoutoutsPhoto.
     */
    class AddShoutoutsMediaBody {
        @SerializedName("media")
        MediaRequest media;

        @SerializedName("activity")
        UserActivity activity;

        /**
         * The body text is passed both into the MediaRequest and to the activity's body, so the
         * media and the post carry the same text.
         */
        public AddShoutoutsMediaBody(String name, String body, String cloudinaryId, String imageUrl, String cloudinaryName,
                                     MediaType mediaType, UploadBucket bucket, String subType) {

            this.media = new MediaRequest(cloudinaryId, null, mediaType, imageUrl, body, cloudinaryName, null, bucket);
            this.activity = new UserActivity();
            this.activity.setBody(body);
            this.activity.setName(name);
            this.activity.subType = subType;
        }

        /**
         * The media's description is used twice, as the MediaRequest text and as the activity
         * body, and its title becomes the activity name. The media argument must be non-null
         * because it is dereferenced.
         */
        public AddShoutoutsMediaBody(Media media, MediaType mediaType, UploadBucket bucket, String subType) {
            this.media = new MediaRequest(media, mediaType, media.getDescription(), null, null, bucket);
            this.activity = new UserActivity();
            this.activity.setBody(media.getDescription());
            this.activity.setName(media.getTitle());
            this.activity.subType = subType;
        }
    }

    /**
     * A workout post; the fields added here sit next to the inherited ones in the same JSON
     * object.
     */
    class AddTrainingBody extends ActivityPostBody {
        public Boolean is_imported;
        public Date occurred_at;
        public String name;
        public WorkoutImport workout_import;
        public WorkoutData workout_data;
        public String duration;

        /**
         * Builds a workout from picked options; goal must be non-null, since its enum constant
         * name is read.
         */
        public AddTrainingBody(TrainingGoalEnum goal, String level, String muscle, String period, String type, String description) {
            this.body_str = description;

            // The goal's constant name is both the post's sub_type and, on the next lines,
            // workout_data.type, so the two always agree.
            this.sub_type = goal.name();

            WorkoutData workoutData = new WorkoutData();
            workoutData.type = this.sub_type;
            workoutData.level = level;
            workoutData.workout_type = type;
            workoutData.muscle = muscle;
            this.workout_data = workoutData;

            // The period string is sent as duration, outside workout_data.
            this.duration = period;
        }

        /**
         * Builds a logged or imported workout; occurred_at is the day the workout took place.
         */
        public AddTrainingBody(String displayName, String description, MediaUploadContainer mc, Date instanceStartForDay,
                               String duration, String subType, WorkoutData data, WorkoutImport workoutImport) {
            this.name = displayName;
            this.body_str = description;
            this.media = mc;
            this.occurred_at = instanceStartForDay;
            //workout duration value (not workout data!)
            this.duration = duration;
            this.sub_type = subType;

            this.workout_data = data;
            this.workout_import = workoutImport;
            // is_imported becomes true only when workout data is present; otherwise it stays null
            // rather than false, so a serializer that skips nulls sends no is_imported key.
            if (data != null) {
                this.is_imported = Boolean.TRUE;
            }
        }
    }

    /**
     * A meal post. Its date goes out under the key occurred_at through the annotation, even though
     * the Java field is named workoutDate.
     */
    class AddMealBody extends ActivityPostBody {
        @SerializedName("occurred_at")
        public Date workoutDate; //the date on which the meal has taken place
        public String duration;
        public LabeledValue meal_data;

        /**
         * selectedDate must be non-null, since it is converted with Joda's toDate().
         */
        public AddMealBody(String message, MediaUploadContainer mc, DateTime selectedDate, String duration, String subType) {
            this.body_str = message;
            this.media = mc;
            this.workoutDate = selectedDate.toDate();
            this.duration = duration;
            this.sub_type = subType;
        }
        /**
         * Builds a meal entry from a label, name and amount; the name becomes body_str, and the
         * long duration is turned into text with NumberParser.
         */
        public AddMealBody(String labelId, String nameVal, String amtVal, String subType, String itemType, long duration, Float weightRange){
            this.body_str = nameVal;
            this.duration = NumberParser.toStringSafe(duration);
            this.sub_type = subType;
            // meal_data is created when any of labelId, amtVal or itemType is present. For
            // example, labelId empty, amtVal "200" and itemType null still build it, but a
            // weightRange given alone does not.
            if (!EmptyChecks.isEmptyString(labelId) || !EmptyChecks.isEmptyString(amtVal) || itemType != null)
                this.meal_data = new LabeledValue(labelId, amtVal, itemType, weightRange);
        }

    }

    /**
     * A rating body; body_num is a primitive float, so it is always sent, and any rating passed in
     * is used as is.
     */
    class RatePostBody extends ActivityPostBody {
        /**
         * Private fields are still written, because the annotations give their JSON names.
         */
        @SerializedName("body_num")
        private float body_num;
        @SerializedName("body_num_detailed")
        private RatingCriteria body_num_detailed;

        /**
         * Only the number is set; body_str and body_num_detailed stay null.
         */
        public RatePostBody(float rating) {
            body_num = rating;
        }
        public RatePostBody(float rating, String comment) {
            this.body_num = rating;
            this.body_str = comment;
        }
        public RatePostBody(float rating, String comment, RatingCriteria ratingCriteriaObj) {
            this.body_num = rating;
            this.body_str = comment;
            this.body_num_detailed = ratingCriteriaObj;
        }
    }

    /**
     * A comment body that writes the text into the inherited body_str field.
     */
    class CommentPostBody extends ActivityPostBody {
        /**
         * This field shares the name and JSON key of the inherited body_str. If serialized with
         * Gson, transient keeps it out of the output, so only the parent's field is written and
         * the two do not clash over one key.
         */
        @SerializedName("body_str")
        private final transient String body_str;

        /**
         * Both assignments get the same text: super.body_str is what is serialized, and the local
         * copy is kept in the transient field.
         */
        public CommentPostBody(String commentStr) {
            super.body_str = commentStr;
            this.body_str = commentStr;
        }
    }

    /**
     * Gathers everything needed to call one activity endpoint: target type, target id, activity
     * kind, reference id, body, status and owner. Callers read these through the getters and pass
     * them to the matching overload.
     */
    class ActivityRequest {
        private final ContentType objectType;
        private final String targetId;          //the id of object
        private final ItemType activityApiType; //the name of activity for the act API
        private final String referenceId;
        private final ActivityPostBody body;
        /**
         * Status is not set by any constructor; it is set only through setStatus.
         */
        private String status;
        private String owner;

        /**
         * Each constructor ends up at the six-argument one. The String-first forms pass a null
         * objectType, which suits the routes without a type segment, and only the six-argument
         * form can set owner.
         */
        public ActivityRequest(String targetId) {
            this(targetId, null, null, new ActivityPostBody());
        }

        public ActivityRequest(ContentType objectType, String targetId) {
            this(objectType, targetId, null, null, new ActivityPostBody(), null);
        }

        public ActivityRequest(String targetId, ItemType activityApiType) {
            this(targetId, activityApiType, null, new ActivityPostBody());
        }

        public ActivityRequest(ContentType objectType, String targetId, ItemType activityApiType) {
            this(objectType, targetId, activityApiType, null, new ActivityPostBody(), null);
        }

        public ActivityRequest(String targetId, ItemType activityApiType, ActivityPostBody body) {
            this(targetId, activityApiType, null, body);
        }

        public ActivityRequest(ContentType objectType, String targetId, ItemType activityApiType, ActivityPostBody body) {
            this(objectType, targetId, activityApiType, null, body, null);
        }

        /**
         * Reference-id forms pass a null body, unlike the others, which supply an empty
         * ActivityPostBody; a request built this way is meant for routes that need no payload.
         */
        public ActivityRequest(String targetId, ItemType activityApiType, String referenceId) {
            this(targetId, activityApiType, referenceId, null);
        }

        public ActivityRequest(ContentType objectType, String targetId, ItemType activityApiType, String referenceId) {
            this(objectType, targetId, activityApiType, referenceId, null, null);
        }

        public ActivityRequest(String targetId, ItemType activityApiType, String referenceId, ActivityPostBody body) {
            this(null, targetId, activityApiType, referenceId, body, null);
        }

        /**
         * This is the only place the final fields are assigned; the other constructors reach it
         * with nulls for the parts they leave out.
         */
        public ActivityRequest(ContentType objectType, String targetId, ItemType activityApiType, String referenceId, ActivityPostBody body, String owner) {
            this.objectType = objectType;
            this.targetId = targetId;
            this.activityApiType = activityApiType;
            this.referenceId = referenceId;
            this.body = body;
            this.owner = owner;
        }

        public ItemType getActivityApiType() {
            return activityApiType;
        }

        /**
         * Converts the body each time it is called with JsonBodies.toJsonBody; the result for a
         * null body depends on that helper.
         */
        public RequestBody getBody() {
            return JsonBodies.toJsonBody(body);
        }

        public ContentType getObjectType() {
            return objectType;
        }

        public String getOwner() {
            return owner;
        }

        public String getReferenceId() {
            return referenceId;
        }

        public String getStatus() {
            return status;
        }

        public String getTargetId() {
            return targetId;
        }

        /**
         * Returns this so it can be chained right after a constructor, for example new
         * ActivityRequest(id, kind).setStatus(s).
         */
        public ActivityRequest setStatus(String status) {
            this.status = status;
            return this;
        }
    }

    /**
     * One operation shaped like a JSON Patch entry (op, path, value); updateActivity sends an
     * array of these, so several fields can change in one request.
     */
    class ActivityPatchBody {
        public final String op;
        public final String path;
        public final String value;

        public ActivityPatchBody(String op, String path, String value) {
            this.op = op;
            this.path = path;
            this.value = value;
        }

        /**
         * Replaces the text at /body_str with the new comment.
         */
        public static ActivityPatchBody patchComment(String comment) {
            return new ActivityPatchBody("replace", "/body_str", comment);
        }

        /**
         * Replaces /status with the given value; the value is sent as given.
         */
        public static ActivityPatchBody patchStatus(String status) {
            return new ActivityPatchBody("replace", "/status", status);
        }
    }

    //------------------------------------------------------------------------------------------------------------
// PROFILE
//------------------------------------------------------------------------------------------------------------
    /**
     * Loads the posts saved by the given profile
     */
    @GET("api/profile/{profileId}/saved-posts?includeFlags=true&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true" +
            "&select=" +
            "name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data,activity_type,target,has_video," +
            "media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type," +
            "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
            "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
            "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username," +
            "created,updated,body_str,act_cmn_count,act_lke_count,act_share_count," +
            "relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId")
    ApiResponse<ArrayList<UserActivity>> getSavedPosts(@Path("profileId") String memberID, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Uses the same regex target filter as getAttendedMedia, but selects only counts, the media
     * ids and the owner's name and thumbnail; languages narrows the results.
     */
    @GET("api/activity?regexFind=true&" + REGEX_EVENT_TARGET + "&includeFlags=true&include=owner&detach=true" +
            "&select=body_str,act_lke_count,act_share_count,act_cmn_count,act_rte_stat.count,media.video.cloudinary_id,media.photo.cloudinary_id,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl")
    ApiResponse<List<UserActivity>> getLastPictures(@Query("type") String type,
                                                         @Query("languages") String languages,
                                                         @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * A general filter over the act collection. Each non-null argument becomes one query key,
     * including dotted keys such as workout_import.from, and null arguments add nothing.
     */
    @GET("api/act")
    ApiResponse<List<UserActivity>> getList(@Query("activity_type") String activityType,
                                                 @Query("sub_type") String subType,
                                                 @Query("workout_import.from") String importFrom,
                                                 @Query("is_imported") Boolean isImported,
                                                 @Query("settings.is_nutritionist") Boolean isNutritionist,
                                                 @Query("settings.is_meal_generator") Boolean isMealGenerator,
                                                 @Query("owner") String owner,
                                                 @Query("occurred_at") String occurredAt,
                                                 @Query("select") String select,
                                                 @Query("target") String targetinUserLike,
                                                 @Query("sort") String sort,
                                                 @Query("include") String include,
                                                 @Query("page") Integer page, @Query("limit") Integer limit,
                                                 @Query("created") String created);

    /**
     * from=gfit, is_imported=true and limit=1000 are fixed in the URL; the argument named from
     * fills workout_import.id, not from.
     */
    @GET("api/profile/{id}/workouts?select=workout_import.id&is_imported=true&workout_import.from=gfit&limit=1000")
    ApiResponse<List<WorkoutImportHolder>> getGoogleFitImportedActivities(@Path("id") String userId,
                                                                                @Query("workout_import.id") String from);

//------------------------------------------------------------------------------------------------------------
// POI rating, shoutout uploads
//------------------------------------------------------------------------------------------------------------

    @POST("api/media/upload")
    ApiResponse<Void> addShoutoutsPhoto(@Body AddShoutoutsMediaBody body);

    /**
     * Posts a RatePostBody to a point of interest and returns the created rating activity;
     * deleteRatePoi removes it on the same route.
     */
    @POST("api/poi/{poiId}/rate")
    ApiResponse<UserActivity> ratePoi(@Path("poiId") String poiId, @Body RatePostBody b);

    @DELETE("api/poi/{poiId}/rate")
    ApiResponse<Void> deleteRatePoi(@Path("poiId") String poiId);

    @POST("api/activity/{id}/unhide")
    ApiResponse<Void> unhidePost(@Path("id") String activityId);

    @POST("api/activity/{id}/save")
    ApiResponse<Void> savePost(@Path("id") String postId);

    @DELETE("api/activity/{id}/save")
    ApiResponse<Void> unsavePost(@Path("id") String postId);

    /**
     * The project is sent as an explicit query parameter together with the DONT_ADD_PROJECT
     * header; the same pairing is used by reportActivity and reportMedia.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/profile/{id}/report")
    ApiResponse<Void> reportProfile(@Path("id") String userId, @Body Report report, @Query("project") String project);

    /**
     * Creates a meal template and expects back only an id model.
     */
    @POST("api/meal-template")
    ApiResponse<BaseIdModel> createMealTemplates(@Body NutritionActivity b);

//------------------------------------------------------------------------------------------------------------
// NUTRITION & MEAL TEMPLATES
//------------------------------------------------------------------------------------------------------------

    @GET("api/meal-template?select=title,calories,carbohydrate,protein,fat,fiber")
    ApiResponse<List<NutritionActivity>> loadMealTemplates(@Query("owner") String value);

    /**
     * Deletes one template by its id; loadMealTemplates lists them per owner with only the
     * nutrition fields selected.
     */
    @DELETE("api/meal-template/{id}")
    ApiResponse<Void> deleteMealTemplates(@Path("id") String instanceId);

    /**
     * Report activity, media
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/activity/{id}/report")
    ApiResponse<Void> reportActivity(@Path("id") String userId, @Body Report report, @Query("project") String project);

    /**
     * Same shape as reportActivity, but against a media id; the argument named userId fills {id}.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/media/{id}/report")
    ApiResponse<Void> reportMedia(@Path("id") String userId, @Body Report report, @Query("project") String project);

    /**
     * update, updateVoid and updateActivity all PATCH the same route. The first two take a raw
     * body and differ only in whether the response is parsed; updateActivity sends an
     * ActivityPatchBody array.
     */
    @PATCH("api/activity/{id}")
    ApiResponse<UserActivity> update(@Path("id") String userId, @Body RequestBody body);

    @PATCH("api/activity/{id}")
    ApiResponse<Void> updateVoid(@Path("id") String userId, @Body RequestBody body);

    @PATCH("api/activity/{id}")
    ApiResponse<Void> updateActivity(@Path("id") String userId, @Body ActivityPatchBody[] body);
    /**
     * Posts the AI adjustment parameters with the project passed as a query parameter; the
     * response body is ignored.
     */
    @POST("api/chatbot/completion-nb/profiling")
    ApiResponse<Void> adjustAiProfiling(@Query("project") String project, @Body AiAdjustType bodyParams);


}
