/*
 * Declares a Retrofit service interface in which each annotated method describes one HTTP call to
 * the backend. The calls cover profile lookup and search, followers and blocking, activity
 * streams, trips, routines and reminders, body measurements, memberships, onboarding records,
 * media uploads, and calls under the magicline path. Retrofit builds each request from the
 * method's verb, relative path, path and query parameters, headers and body, and every method here
 * returns an ApiResponse wrapping the decoded result. Many URLs fix select, include, detach, sort
 * or limit inline, and caller @Query values are appended after them, with a null value leaving
 * that parameter out. The string constants feed some of those URLs at compile time. The nested
 * classes are Gson-serialized bodies, a decoded reply, or holders that pair a profile id and
 * StreamType with a body.
 */
package de.lorletec.core.api.interfaces;

import app.api.ReferenceDataApi;
import app.api.error.ApiResponse;
import app.checkin.CheckinCount;
import app.chat.model.SupportRequest;
import app.config.Country2;
import com.google.gson.annotations.SerializedName;
import app.magicline.AccountBalance;
import app.magicline.BankAccount;
import app.magicline.ChallengeImageResponse;
import app.magicline.ProfileValidation;
import app.magicline.ReferralCodesResponse;
import app.media3.MediaType;
import app.media3.UploadBucket;
import app.model2.BacklinkBody;
import app.model2.MemberBody;
import app.model2.UrlBody;
import app.model3.BankAccount2;
import app.model3.ClubConfig;
import app.model3.Measurement;
import app.model3.CustomerProfile;
import app.model3.Referral;
import app.model3.StreamType;
import app.model4.CaseGroup;
import app.model4.ProfileFilesRequest;
import app.model4.UserProfile2;
import app.payload.Coupon;
import app.rate.Booking2;
import app.rate.IdlePeriodList;
import app.rate.IdlePeriodRequest;
import app.references.CreationInfo;
import app.routine.RoutineDay;
import app.subscription.AddonPricing;
import app.util2.EmptyChecks;
import app.workout2.Workout2;
import app.workout2.WorkoutPlan;
import onboarding.OnboardingData;

import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.api.modelnoproguard.routine.RoutineProfile;
import de.lorletec.api.modelnoproguard.routine.RoutineReminder;
import de.lorletec.core.db.model.CustomTag;
import de.lorletec.core.db.model.LanguageModel;
import de.lorletec.core.model.AutoSuggest;
import de.lorletec.core.model.gyms.Poi;
import de.lorletec.core.model.media.Avatar;
import de.lorletec.core.model.media.Media;
import de.lorletec.core.model.media.MediaContainer;
import de.lorletec.core.model.media.upload.MediaRequest;
import de.lorletec.core.model.type.InviteType;
import de.lorletec.core.model.user.AccessId;
import de.lorletec.core.model.user.ArtistSong;
import de.lorletec.core.model.user.DataExportRequest;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.ProfileAi;
import de.lorletec.core.model.user.ProfileEvent;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.core.model.vacation.Vacation;
import de.lorletec.core.model.vacation.VacationPost;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface ProfileApi extends ReferenceDataApi {

    /**
     * Path value that stands in for a concrete profile id. The body_before and body_after upload
     * paths below hard-code the same segment.
     */
    String ME = "me";
    /**
     * Comma-separated include list naming the trip owner and each participant's profile. It fits
     * the include argument of getVacation and getFutureVacationsByProfile.
     */
    String VACATION_INCLUDE = "owner,participants.profile";
    /**
     * Select list for trip queries. The dotted paths reach into the owner's and participants'
     * profiles for username and thumbnail fields, next to trip_start, trip_end, destination and
     * participant status. The pieces are joined with '+' into one constant, so a missing trailing
     * comma between pieces would merge two field names.
     */
    String VACATION_SELECT = "owner.username,owner.media.thumb.cloudinary_id,trip_end,trip_start,destination," +
            "participants.profile.username,participants.profile.media.thumb.cloudinary_id," +
            "participants.profile.media.defaultUrl,owner,participants.status";

    String stream_select =
            "name,show_target,duration,sub_type,workout_data,workout_import.from,meal_data," +
                    "activity_type,target,has_video," +
                    "media.images.cloudinary_id,media.images.cloudinary_name,media.images.width,media.images.height,media.images.media_type," +
                    "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                    "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                    "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl,owner.username," +
                    "created,updated,body_str,act_cmn_count,act_lke_count,act_share_count," +
                    "relations.activity_tags.tag,relations.activity_tags.refId,relations.profiles.username,relations.pois.title,relations.pois.refId";

    /**
     * Narrower select list than stream_select. It keeps sub_type, activity_type, target,
     * has_video, the photo and video media fields and the owner thumbnail fields. It leaves out
     * name, body_str, counters, relations, media.images, owner.username and the created and
     * updated timestamps.
     */
    String stream_select_base =
            "sub_type,activity_type,target,has_video," +
                    "media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height," +
                    "media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height," +
                    "owner.media.thumb.cloudinary_id,owner.media.thumb.cloudinary_name,owner.media.thumb.width,owner.media.thumb.height,owner.media.thumb.imageUrl";

    /**
     * Retrofit URL-encodes the path value, so an id containing '/' stays a single segment. A null
     * id makes Retrofit throw before any request is sent.
     */
    @GET("api/profiles/get-rank/{id}")
    ApiResponse<ClubConfig> getFitpoints(@Path("id") String id);

    /**
     * The fixed query pins the selected fields, skipAgeCheck and detach. poi and limit are added
     * on top, and a null for either drops it from the URL.
     */
    @GET("api/profiles/fn-score?skipAgeCheck=true&select=username,first_name,last_name,media.thumb.cloudinary_id,fitpoint_number,poi.title&include=poi&detach=true")
    ApiResponse<List<Profile>> getScores(@Query("poi") String poi, @Query("limit") Integer limit);

    @GET("api/profiles")
    ApiResponse<List<Profile>> filteredUsers(@Query("q") String suggest, @Query("searchTerms") String searchTerms,
                                             @Query("age") String age, @Query("poi") String poi, @Query("hometown") String hometown, @Query("country") String country,
                                             @Query("gender") String gender, @Query("settings.at_poi") String notify, @Query("settings.looking_for") String lookingFor,
                                             @Query("settings.vacation_start") String start, @Query("settings.vacation_end") String end,
                                             @Query("settings.workout.is_seeking_partner") Boolean isSeekingPartner, @Query("profession") String profession,
                                             @Query("sub_profession") String subProfession,
                                             @Query("select") String select,
                                             @Query("sort") String sort,
                                             @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Uses the same filter style as filteredUsers against the seeking-partner path. hometown is
     * sent as address.city and iconExists as media.thumb.cloudinary_id. exclude, include and
     * detach are passed through as given.
     */
    @GET("api/profiles/seeking-partner")
    ApiResponse<List<Profile>> getProfilesSearchingForTrainingPartner(@Query("filterProject") String filterProject, @Query("q") String suggest,
                                                                       @Query("searchTerms") String searchTerms,
                                                                       @Query("age") String age, @Query("poi") String poi, @Query("address.city") String hometown,
                                                                       @Query("country") String country,
                                                                       @Query("gender") String gender,
                                                                       @Query("media.thumb.cloudinary_id") String iconExists,
                                                                       @Query("settings.at_poi") String notify,
                                                                       @Query("settings.looking_for") String lookingFor,
                                                                       @Query("settings.vacation_start") String start,
                                                                       @Query("settings.vacation_end") String end,
                                                                       @Query("profession") String profession,
                                                                       @Query("sub_profession") String subProfession,
                                                                       @Query("exclude") String exclude,
                                                                       @Query("include") String include,
                                                                       @Query("detach") Boolean detach,
                                                                       @Query("select") String select,
                                                                       @Query("sort") String sort,
                                                                       @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The URL fixes limit=1000 and there is no page argument. The poi id is matched against
     * settings.at_poi.
     */
    @GET("api/profiles?limit=1000")
    ApiResponse<List<Profile>> getPresentPoiMembers(@Query("settings.at_poi") String poi, @Query("select") String select);

    /**
     * Works like getPresentPoiMembers but matches settings.will_be_at_poi and sends no select.
     */
    @GET("api/profiles?limit=1000")
    ApiResponse<List<Profile>> getIncomingPoiMembers(@Query("settings.will_be_at_poi") String poi);

    /**
     * All query arguments are optional and are omitted when null. select, include, exclude and
     * detach are forwarded verbatim. get_professional_memberships goes out as true or false only
     * when it is non-null.
     */
    @GET("api/profile/{id}")
    ApiResponse<Profile> getProfile(@Path("id") String id,
                                    @Query("get_professional_memberships") Boolean professionalMemberships,
                                    @Query("select") String select,
                                    @Query("include") String include,
                                    @Query("exclude") String exclude,
                                    @Query("detach") Boolean detach);

    /**
     * Same resource as getProfile, with select as the only query parameter.
     */
    @GET("api/profile/{id}")
    ApiResponse<Profile> getRaw(@Path("id") String id, @Query("select") String select);

    /**
     * The URL fixes sorting by trip_start. futureDate is sent as the trip_end filter, and entries
     * decode into Vacation, unlike the VacationPost list returned by getFutureVacationsByProfile.
     */
    @GET("api/profile/{profileId}/trip?sort=trip_start")
    ApiResponse<List<Vacation>> getFutureVacationsByProfileSimple(@Path("profileId") String profileId,
                                                                  @Query("trip_end") String futureDate,
                                                                  @Query("select") String select);

    /**
     * Same request as getFutureVacationsByProfileSimple plus include and detach, decoding into
     * VacationPost. VACATION_INCLUDE and VACATION_SELECT fit the include and select arguments.
     */
    @GET("api/profile/{profileId}/trip?sort=trip_start")
    ApiResponse<List<VacationPost>> getFutureVacationsByProfile(@Path("profileId") String profileId,
                                                                @Query("trip_end") String futureDate,
                                                                @Query("select") String select,
                                                                @Query("include") String include,
                                                                @Query("detach") Boolean detach);

    /**
     * The target query carries the poi id. All eight arguments are optional filters or paging
     * values, and each is left out when null.
     */
    @GET("api/profile/train2gether")
    ApiResponse<List<Referral>> getTrainTogetherList(@Query("target") String poiId, @Query("status") String status, @Query("owner") String owner, @Query("select") String select, @Query("include") String include, @Query("detach") Boolean detach, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Posts without a body; the profile id in the path is the only input.
     */
    @POST("api/profile/{profileId}/train2gether")
    ApiResponse<Void> createTrainTogether(@Path("profileId") String profileId);

    /**
     * createInvite, createUpdMess and createAct share this POST path template and differ only in
     * the body type that Gson serializes. reference selects the collection under the profile, and
     * the body carries its content.
     */
    @POST("api/profile/{id}/{reference}")
    ApiResponse<UserActivity> createInvite(@Body InviteBody body, @Path("id") String id, @Path("reference") String reference);

    /**
     * The body serializes the wrapped UserActivity under a single field.
     */
    @POST("api/profile/{id}/{reference}")
    ApiResponse<UserActivity> createUpdMess(@Body UpdateMessageBody body, @Path("id") String id, @Path("reference") String reference);

    /**
     * The raw RequestBody is sent unchanged, so the caller builds the JSON. dailyGroup is appended
     * only when it is non-null.
     */
    @POST("api/profile/{profileId}/global-status")
    ApiResponse<UserActivity> createGlobalStatus(@Body RequestBody body, @Path("profileId") String id, @Query("dailyGroup") Boolean dailyGroup);

    /**
     * Issues a PATCH, not a DELETE, on the activity. The array of ActivityPatchBody entries is
     * serialized as a JSON array.
     */
    @PATCH("api/activity/{id}")
    ApiResponse<Void> deleteTrainTogether(@Path("id") String id, @Body ActivityApi.ActivityPatchBody[] body);

    /**
     * dailyGroup is appended only when non-null.
     */
    @POST("api/profile/{id}/{reference}")
    ApiResponse<UserActivity> createAct(@Body ActivityApi.ActivityPostBody post, @Path("id") String id, @Path("reference") String reference, @Query("dailyGroup") Boolean dailyGroup);

    /**
     * Resolves to the same URL as createInvite called with reference "invites".
     */
    @POST("api/profile/{id}/invites")
    ApiResponse<UserActivity> invite(@Path("id") String id, @Body InviteBody body);

    /**
     * Reads the same invites collection that invite posts to.
     */
    @GET("api/profile/{id}/invites")
    ApiResponse<List<UserActivity>> getInvites(@Path("id") String id);

    /**
     * Generic PUT without a body on a named reference under a profile; delete below uses the same
     * template.
     */
    @PUT("api/profile/{id}/{reference}")
    ApiResponse<Void> put(@Path("id") String id, @Path("reference") String reference);

    /**
     * reference is one encoded path segment, so a '/' inside it becomes %2F. Three-level paths go
     * through deleteParticular.
     */
    @DELETE("api/profile/{id}/{reference}")
    ApiResponse<Void> delete(@Path("id") String id, @Path("reference") String reference);

    /**
     * Removes one meal activity; updateMeals patches the same path.
     */
    @DELETE("api/profile/{profileId}/meal/{id}")
    ApiResponse<Void> deleteMeal(@Path("profileId") String profileId, @Path("id") String id);


    /**
     * The fixed select limits the reply to initialMessage and the three project levels. poi and
     * project are optional filters.
     */
    @GET("api/chatbot/{bot_id}/info?select=initialMessage,project,sub_project,sub_sub_project")
    ApiResponse<SupportRequest> getChatbotInfo(@Path("bot_id") String botId, @Query("poi") String poiId, @Query("project") String projectId);

    /**
     * Three-segment delete: profile id, then reference collection, then the item id within it.
     */
    @DELETE("api/profile/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticular(@Path("id") String id, @Path("reference") String reference, @Path("reference_id") String referenceId);

    @DELETE("api/profile/{id}/{reference}/{reference_id}")
    ApiResponse<Void> deleteParticularList(@Path("id") String id, @Path("reference") String reference, @Path("reference_id") List<String> referenceId);

    /**
     * page and limit are primitive ints, so they are always sent, unlike the nullable Integer
     * paging elsewhere. q is dropped when null.
     */
    @GET("api/profile/{id}/followers")
    ApiResponse<List<Profile>> queryFollowers(@Path("id") String id, @Query("q") String query, @Query("page") int page,
                                              @Query("limit") int limit);

    /**
     * Mirrors queryFollowers for the following list.
     */
    @GET("api/profile/{id}/following")
    ApiResponse<List<Profile>> queryFollowing(@Path("id") String id, @Query("q") String query, @Query("page") int page,
                                              @Query("limit") int limit);

    /**
     * The URL fixes limit=0 and selects username and thumbnail fields. q and searchTerms are the
     * only caller inputs, and each is omitted when null.
     */
    @GET("api/conversation/friends?limit=0&select=username,media.thumb.cloudinary_id,media.thumb.cloudinary_name,media.thumb.width,media.thumb.height")
    ApiResponse<List<Profile>> queryFriends(@Query("q") String query, @Query("searchTerms") String searchTerms);

    // blocking

    @PUT("api/profile/{id}/blocking/{blockedId}")
    ApiResponse<BlockingResponse> blockUser(@Path("id") String id, @Path("blockedId") String blockedId);

    /**
     * Undoes blockUser on the same path with DELETE. Both decode a BlockingResponse that holds the
     * blocker profile.
     */
    @DELETE("api/profile/{id}/blocking/{blockedId}")
    ApiResponse<BlockingResponse> unblockUser(@Path("id") String id, @Path("blockedId") String blockedId);

    /**
     * Sorted by username; page and limit are optional.
     */
    @GET("api/profile/{id}/blocking?sort=username")
    ApiResponse<List<Profile>> blockedUsers(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);


    /**
     * Paging arguments are optional; no other filter is sent.
     */
    @GET("api/coupon")
    ApiResponse<List<Coupon>> getCoupons(@Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The path starts at api/{id}, not api/profile/{id} as in getUserPhotos. Owners are included
     * and detached.
     */
    @GET("api/{id}/photos?include=owner&detach=true")
    ApiResponse<List<UserActivity>> getPhotos(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Sends count=1 and decodes an Integer instead of a list. countVideos, countFollowers and
     * countTrain2Gether follow the same pattern.
     */
    @GET("api/profile/{id}/photos?count=1")
    ApiResponse<Integer> countPhotos(@Path("id") String id);

    @GET("api/profile/{id}/videos?count=1")
    ApiResponse<Integer> countVideos(@Path("id") String id);

    /**
     * No profile id is sent; the status filter pending,accept is fixed in the URL.
     */
    @GET("api/profile/train2gether?count=1&status=pending,accept")
    ApiResponse<Integer> countTrain2Gether();

    /**
     * Same count pattern as countPhotos, applied to the followers path.
     */
    @GET("api/profile/{id}/followers?count=1")
    ApiResponse<Integer> countFollowers(@Path("id") String id);

    /**
     * The IBAN is sent as a URL-encoded query parameter.
     */
    @GET("api/finapi/get-bank-info")
    ApiResponse<BankAccount2> getIbanInfo(@Query("iban") String iban);

    @GET("api/magicline/referral_code")
    ApiResponse<ReferralCodesResponse> loadMagiclineReferralCodes();

    /**
     * %24 is the URL encoding of '$', so the server receives current=$true and onlyActive=$true
     * alongside contractStatus=ACTIVE.
     */
    @GET("api/magicline/contract?contractStatus=ACTIVE&current=%24true&onlyActive=%24true")
    ApiResponse<List<Booking2>> loadMagiclineMembership();

    /**
     * contractId selects which contract's idle periods are returned; the result is one
     * IdlePeriodList.
     */
    @GET("api/magicline/get_contract_idle_period")
    ApiResponse<IdlePeriodList> loadMagiclineSuspensions(@Query("contractId") String contractId);

    /**
     * withdrawMagiclineSuspension and withdrawMagiclineCancellation post the same
     * IdlePeriodRequest body type to different paths.
     */
    @POST("api/magicline/withdraw_contract_idle_period")
    ApiResponse<Void> withdrawMagiclineSuspension(@Body IdlePeriodRequest idlePeriod);

    @POST("api/magicline/withdraw_ordinary_contract_cancelation")
    ApiResponse<Void> withdrawMagiclineCancellation(@Body IdlePeriodRequest idlePeriod);

    /**
     * Takes no arguments; the account is identified only by whatever the request carries outside
     * this method.
     */
    @GET("api/magicline/balance")
    ApiResponse<AccountBalance> loadMagiclineBalance();

    @GET("api/magicline/challenge-image")
    ApiResponse<ChallengeImageResponse> loadMagiclineChallengeImage();


    /**
     * Fixed filters: limit=1, is_virtual_coach=$true in encoded form, progress.status=-completed,
     * and only _id selected. The element type is Void.
     */
    @GET("api/workout?limit=1&progress.status=-completed&is_virtual_coach=%24true&select=_id")
    ApiResponse<List<Void>> getVCWorkout();

    /**
     * sort=-created with limit=1 asks for the newest matching workout. includeFNCF is omitted when
     * null.
     */
    @GET("api/workout?sort=-created&limit=1&progress.status=-completed&select=progress.completed,weeks,days,title")
    ApiResponse<List<WorkoutPlan>> getLastWorkout(@Query("includeFNCF") Boolean includeFncf);

    /**
     * page=1, limit=0, includeOnetime and the statuses completed,inProgress are fixed. The weight
     * and date arguments filter on nested completedExercises fields and, like the other arguments,
     * drop out when null.
     */
    @GET("api/workout?detach=true&progress.status=completed,inProgress&includeOnetime=true&page=1&limit=0")
    ApiResponse<List<Workout2>> getCompletedExercises(
            @Query("profile") String profile,
            @Query("include") String include,
            @Query("select") String select,
            @Query("progress.completedExercises.set_data.weight") String weight,
            @Query("progress.completedExercises.date") String date
    );

    /**
     * The leading '/' makes Retrofit resolve this path against the host root, ignoring any path
     * part of the base URL. DONT_ADD_PROJECT is attached as a static header.
     */
    @Headers({"DONT_ADD_PROJECT: 1"})
    @POST("/auth/luci/register")
    ApiResponse<Void> registerLucy(@Body MemberBody body);

    /**
     * Also carries the DONT_ADD_PROJECT header. It posts a BacklinkBody for the poi and decodes a
     * UrlBody.
     */
    @Headers({"DONT_ADD_PROJECT: 1"})
    @POST("api/poi/{poiId}/luci-auth-link")
    ApiResponse<UrlBody> getLucyAuthLink(@Path("poiId") String poiId, @Body BacklinkBody body);

    /**
     * The filter argument goes out as the search parameter; results are sorted by username.
     */
    @GET("api/profile/online?sort=username")
    ApiResponse<List<Profile>> getOnlineProfiles(@Query("page") Integer page, @Query("limit") Integer limit, @Query("search") String filter);

    /**
     * createOnboarding posts a full OnboardingData and returns the stored record. updateOnboarding
     * then patches that record by id, and getOnboarding reads it back.
     */
    @POST("api/prob")
    ApiResponse<OnboardingData> createOnboarding(@Body OnboardingData data);

    /**
     * A raw RequestBody lets the caller send only the fields being changed.
     */
    @PATCH("api/prob/{id}")
    ApiResponse<OnboardingData> updateOnboarding(@Path("id") String id, @Body RequestBody data);

    @GET("api/prob/{id}")
    ApiResponse<OnboardingData> getOnboarding(@Path("id") String id);

    // Never mind about id we use me
    @PUT("api/profile/me/media/body_before")
    ApiResponse<MediaContainer> updatePhotoBodyBefore(@Body Media media);

    /**
     * Counterpart of updatePhotoBodyBefore for body_after; both hard-code 'me' in place of a
     * profile id and return the updated MediaContainer.
     */
    @PUT("api/profile/me/media/body_after")
    ApiResponse<MediaContainer> updatePhotoBodyAfter(@Body Media media);

    class UpdateMessageBody {

        private UserActivity userActivity;

        /**
         * Keeps the reference rather than a copy. Any change to the activity before the request is
         * built therefore appears in the serialized body.
         */
        public UpdateMessageBody(UserActivity act) {
            this.userActivity = act;
        }

    }

    /**
     * Serializes to a single sub_type key whose value comes from the InviteType.
     */
    class InviteBody {

        @SerializedName("sub_type") private String subType;

        public InviteBody(InviteType type) {
            // A null type throws NullPointerException here, before any request exists.
            this.subType = type.getName();
        }
    }

    /**
     * Returns the global stream
     */
    @GET("api/profile/global-stream?includeFlags=true&dailyGroup=1&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true&select=" + stream_select)
    ApiResponse<List<UserActivity>> getGlobalStream(@Query("project") String project, @Query("has_video") Boolean hasVideo, @Query("sort") String sort, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns the personal stream for the specified profile
     */
    @GET("api/profile/{id}/personal-stream?dailyGroup=1")
    ApiResponse<List<UserActivity>> getPersonalStream(@Path("id") String id, @Query("includeRoutine") Integer includeRoutine, @Query("has_video") Boolean has_video, @Query("include") String include, @Query("detach") Boolean include1, @Query("includeFlags") Boolean includeFlags, @Query("includeFlagsOn") String includeFlagsOn, @Query("sort") String created, @Query("exclude") String own, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns the stream for the specified profile
     */
    @GET("api/profile/{id}/stream?include=relations,owner,target&detach=true&includeFlags=true&includeFlagsOn=target&dailyGroup=1")
    ApiResponse<List<UserActivity>> getProfileStream(@Path("id") String id, @Query("activity_type") String activityType, @Query("sort") String created, @Query("exclude") String own, @Query("has_video") Boolean hasVideo, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns the stream for the specified poi
     */
    @GET("api/poi/{poiId}/stream?includeFlags=true&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true&select=" + stream_select)
    ApiResponse<List<UserActivity>> getGymStream(@Path("poiId") String poiId, @Query("has_video") Boolean hasVideo, @Query("sort") String sort, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns the stream for the specified project
     */
    @GET("api/project/{projectId}/stream?includeFlags=true&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true")

    ApiResponse<List<UserActivity>> getProjectStream(@Path("projectId") String projectId,
                                                     @Query("project") String project,
                                                     @Query("has_video") Boolean hasVideo,
                                                     @Query("select") String select,
                                                     @Query("sort") String sort,
                                                     @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns the professional stream for the specified profile
     */
    @GET("api/profile/{profileId}/professional-stream?includeFlags=true&dailyGroup=1&include=owner,relations,target.parent,target.course,target.course.poi_id&detach=true&select=" + stream_select)
    ApiResponse<List<UserActivity>> getProfessionalsStream(@Path("profileId") String profileId, @Query("sort") String sort, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns the comments on the specified target
     */
    @GET("api/acts?includeFlags=true&include=owner&detach=true&limit=50&activity_type=comment&select=body_str,updated,owner.username,owner.media.thumb.cloudinary_id,owner.media.thumb.imageUrl,target,media.photo.cloudinary_id,media.photo.cloudinary_name,media.photo.width,media.photo.height,media.video.cloudinary_id,media.video.cloudinary_name,media.video.width,media.video.height,has_video,act_cmn_count,act_lke_count&sort=created")
    ApiResponse<List<UserActivity>> getActivityComments(@Query("target") String target);

    /**
     * page and limit are primitives and always sent; includeFlags=true is fixed in the URL.
     */
    @GET("api/profile/{id}/medias?includeFlags=true")
    ApiResponse<List<UserActivity>> getUserMedias(@Path("id") String id, @Query("select") String select, @Query("page") int page, @Query("limit") int limit);

    /**
     * The caller controls include, detach, includeFlags and select, and null values are left out.
     * page and limit are primitives and always go out.
     */
    @GET("api/profile/{id}/photos")
    ApiResponse<List<UserActivity>> getUserPhotos(@Path("id") String id, @Query("include") String include, @Query("detach") Boolean detach,
                                                  @Query("includeFlags") Boolean includeFlags, @Query("select") String select,
                                                  @Query("page") int page, @Query("limit") int limit);

    /**
     * Only a page is sent; no limit is set by this call.
     */
    @GET("api/profile/{id}/videos")
    ApiResponse<List<UserActivity>> getUserVideos(@Path("id") String id, @Query("page") int page);

    /**
     * deleteNotification and markNotificationAsRead are both bodyless GETs; the activity id in the
     * path identifies the notification.
     */
    @GET("api/activity/{activityId}/delete-notification")
    ApiResponse<Void> deleteNotification(@Path("activityId") String activityId);

    @GET("api/activity/{activityId}/read-notification")
    ApiResponse<Void> markNotificationAsRead(@Path("activityId") String activityId);


    /**
     * Sends DONT_ADD_PROJECT together with an explicit project query. limit=0 and the code,name
     * select are fixed, and the result type is ArrayList rather than List.
     */
    @GET("api/language?select=code,name&limit=0")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<ArrayList<LanguageModel>> getLanguages(@Query("project") String project);

    /**
     * Overrides the ReferenceDataApi declaration. The query key is spelled teenant, and the
     * argument is sent under that exact key.
     */
    @Override
    @GET("api/country?select=code,name,country_project&limit=0")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<List<Country2>> getCountries(@Query("teenant") String teenant);

    /**
     * The language travels in the x-lang header rather than as a query; Retrofit leaves the header
     * out when the value is null.
     */
    @GET("api/activitytag?select=tag,category,sub_category,refId&limit=0")
    ApiResponse<List<CustomTag>> getCustomTags(@Header("x-lang") String language);

    /**
     * The fixed query sets onlyFriends=1 and target types poi,profile. limit is a primitive and is
     * always sent, and DONT_ADD_PROJECT accompanies an explicit project argument.
     */
    @GET("api/text-search?select=title,username,type,refId&target_type=poi,profile&onlyFriends=1")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<List<AutoSuggest>> queryAutosuggest(@Query("autosuggest") String query, @Query("project") String project, @Query("limit") int limit);

    /**
     * Returns the activities of the given reference of a profile, excluding own activities
     */
    @GET("api/profile/{id}/{reference}?include=relations,owner,target&detach=true&includeFlags=true&includeFlagsOn=target&exclude=own")
    ApiResponse<List<UserActivity>> getListExcludeOwn(@Path("id") String id, @Path("reference") String reference, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Uses the same path template as the getList overloads but with no fixed query, and decodes a
     * single UserActivity.
     */
    @GET("api/profile/{id}/{reference}")
    ApiResponse<UserActivity> get(@Path("id") String id, @Path("reference") String reference);

    /**
     * Returns the activities of the given reference of a profile
     */
    @GET("api/profile/{id}/{reference}?include=relations,owner,target&detach=true&includeFlags=true&includeFlagsOn=target")
    ApiResponse<List<UserActivity>> getList(@Path("id") String id, @Path("reference") String reference, @Query("activity_type") String activityType, @Query("sort") String created, @Query("exclude") String own, @Query("has_video") Boolean video, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns the activities of the given reference of a profile, filtered by type
     */
    @GET("api/profile/{id}/{reference}?include=owner,target&detach=true")
    ApiResponse<List<UserActivity>> getList(@Path("id") String id, @Path("reference") String reference, @Query("type") String status, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * getMeals lists meal activities with owner and target included, updateMeals patches one, and
     * deleteMeal removes one.
     */
    @GET("api/profile/{id}/meals?include=owner,target&detach=true")
    ApiResponse<List<UserActivity>> getMeals(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The raw RequestBody is sent as-is to the meal path.
     */
    @PATCH("api/profile/{profileId}/meal/{id}")
    ApiResponse<UserActivity> updateMeals(@Path("profileId") String me, @Path("id") String id, @Body RequestBody body);

    @Streaming
    @GET
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<ResponseBody> downloadRawFile(@Url String fileUrl);

    /**
     * limitRP=50, sort=is_done, types=routines and the select list are fixed, and DONT_ADD_PROJECT
     * is sent. Paging is optional.
     */
    @GET("api/routine/last-diary?limitRP=50&sort=is_done&types=routines&include=routine_category&select=day,is_done,title,routine.title,routine.routine_category.title,routine.media,media")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<List<RoutineDay>> getLastRoutines(@Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * date is the only input; the include and select match getLastRoutines.
     */
    @GET("api/routine/for-time-period?include=routine_category&select=day,is_done,title,routine.title,routine.routine_category.title,routine.media,media")
    ApiResponse<List<RoutineDay>> getRoutineForPeriod(@Query("date") String date);

    /**
     * Marks a routine through a GET. day is optional and omitted when null.
     */
    @GET("api/routine/{id}/done")
    ApiResponse<Void> doneRoutine(@Path("id") String routineId, @Query("day") Integer day);

    /**
     * Takes only the routine id, with no query or body.
     */
    @GET("api/routine/{id}/remind-later")
    ApiResponse<Void> addReminders(@Path("id") String routineId);

    /**
     * routine_category and paging are optional filters, and DONT_ADD_PROJECT is sent.
     */
    @GET("api/routine/all")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<List<Routine>> getRoutines(@Query("routine_category") String category, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Reads one routine profile by id, with an optional select.
     */
    @GET("api/routineprofile/{id}")
    ApiResponse<RoutineProfile> getRoutineProfile(@Path("id") String routineId, @Query("select") String select);

    /**
     * Every filter is optional and omitted when null; DONT_ADD_PROJECT is sent.
     */
    @GET("api/routineprofile")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<List<RoutineProfile>> getRoutineProfiles(@Query("routine_category") String category, @Query("status") String status,
                                                         @Query("include") String include, @Query("detach") Boolean detach,
                                                         @Query("select") String select,
                                                         @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The new status is posted as a raw RequestBody built by the caller.
     */
    @POST("api/routineprofile/{id}/status")
    ApiResponse<RoutineProfile> updateRoutineProfile(@Path("id") String routineId, @Body RequestBody status);

    /**
     * Includes and detaches the linked routine for a single reminder.
     */
    @GET("api/routinereminds/{id}?include=routine&detach=true")
    ApiResponse<RoutineReminder> getReminder(@Path("id") String id);

    /**
     * Filters by routine, day and a start_date to end_date range, all optional. DONT_ADD_PROJECT
     * is sent.
     */
    @GET("api/routinereminds")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<List<RoutineReminder>> getReminders(@Query("routine") String routine, @Query("day") Integer day,
                                                    @Query("start_date") String start, @Query("end_date") String end,
                                                    @Query("select") String select,
                                                    @Query("sort") String sort,
                                                    @Query("include") String include,
                                                    @Query("detach") Boolean detach,
                                                    @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Deletes a reminder by id.
     */
    @DELETE("api/routinereminds/{id}")
    ApiResponse<Void> deleteReminder(@Path("id") String id);

    /**
     * Posts without a body to start an export. getRequestsExportUserData then lists the id,
     * created and status of each request, and downloadExportUserData fetches one by id.
     */
    @POST("api/profile/data-export")
    ApiResponse<DataExportRequest> requestExportUserData();

    @GET("api/profile/data-export?select=id,created,status")
    ApiResponse<List<DataExportRequest>> getRequestsExportUserData();

    @Streaming
    @GET("api/profile/data-export/{requestId}")
    ApiResponse<ResponseBody> downloadExportUserData(@Path("requestId") String requestId);

    /**
     * Fixes the status filter new,waiting_for_approve and selects only data, decoding each entry
     * as a BankAccount. deleteMagiclinePendingProfileChanges withdraws one entry by id.
     */
    @GET("api/profile/get-changes-to-approve?status=new,waiting_for_approve&select=data")
    ApiResponse<List<BankAccount>> loadMagiclinePendingProfileChanges();

    @DELETE("api/profile/withdraw-changes-to-approve/{id}")
    ApiResponse<Void> deleteMagiclinePendingProfileChanges(@Path("id") String id);

    /**
     * Loads a poi with project, sub_project and sub_sub_project included and detached. Only each
     * level's application_settings.professionals is selected, and DONT_ADD_PROJECT is sent.
     */
    @GET("api/poi/{id}?include=project,sub_project,sub_sub_project&detach=true&select=project.application_settings.professionals,sub_project.application_settings.professionals,sub_sub_project.application_settings.professionals")
    @Headers({"DONT_ADD_PROJECT: 1"})
    ApiResponse<Poi> loadPoiWithProjectData(@Path("id") String id);

    /**
     * Overrides ReferenceDataApi. -%24true is the encoded form of -$true for
     * is_subscription_package. limit=0, status=active and a descending order_number sort are
     * fixed.
     */
    @Override
    @GET("api/membership-plan?is_subscription_package=-%24true&limit=0&sort=-order_number&select=title,cases.validity_type,cases.cost,cases.id,cases.pay_in_advance,cases.validity_period,cases.crossed_cost&status=active")
    ApiResponse<List<CaseGroup>> getProfessionalMemberships(@Query("project") String projectId);

    /**
     * Includes the addon settings and their addons, and selects only addon_settings.
     */
    @GET("api/membership/{membershipId}?include=addon_settings,addon_settings.addon&select=addon_settings")
    ApiResponse<AddonPricing> loadMembershipDetail(@Path("membershipId") String id);

    /**
     * Uses the profile path with select and include both set to profile_onboarding, and decodes a
     * ProfileAi instead of a Profile.
     */
    @GET("api/profile/{id}?select=profile_onboarding&include=profile_onboarding")
    ApiResponse<ProfileAi> getProfileAi(@Path("id") String id);

    /**
     * is_verified=true is fixed. Profession, gender, city, country, fields and paging are
     * optional, and fields goes out as select.
     */
    @GET("api/profiles/professional?is_verified=true")
    ApiResponse<List<Profile>> getProfessionals(@Query("profession") String profession,
                                                @Query("gender") String gender,
                                                @Query("address.city") String city,
                                                @Query("country") String country,
                                                @Query("select") String fields,
                                                @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Returns a ProfileValidation; no arguments are sent.
     */
    @GET("api/profile/magicline-errors")
    ApiResponse<ProfileValidation> loadMagiclineSyncErrors();

    /**
     * A bodyless GET whose result has no content (Void).
     */
    @GET("api/magicline/updates")
    ApiResponse<Void> syncWithMagicline();

    /**
     * sort=-created with limit=1 targets the newest order for the membership, selecting only
     * created.
     */
    @GET("api/shop/orders?sort=-created&select=created&limit=1")
    ApiResponse<List<CreationInfo>> getShopOrderForMembership(@Query("membership") String membershipID);

    /**
     * Selects profile, identity fields and files for each member of the membership.
     */
    @GET("api/membership/{membershipId}/members?select=profile,username,email,first_name,last_name,files")
    ApiResponse<List<UserProfile2>> getMembershipMembers(@Path("membershipId") String membershipId);

    /**
     * With a profileId in the path this posts files for an existing member; addMembershipMember
     * posts to the collection without one.
     */
    @POST("api/membership/{membershipId}/members/{profileId}")
    ApiResponse<UserProfile2> addMembershipFile(@Path("membershipId") String membershipId, @Path("profileId") String profileId, @Body ProfileFilesRequest request);

    @POST("api/membership/{membershipId}/members")
    ApiResponse<UserProfile2> addMembershipMember(@Path("membershipId") String membershipId,@Body ProfileFilesRequest request);

    /**
     * Removes one member from the membership by profile id.
     */
    @DELETE("api/membership/{membershipId}/members/{profileId}")
    ApiResponse<Void> deleteMembershipMember(@Path("membershipId") String membershipId, @Path("profileId") String profileId);

    /**
     * Patches the profile with a raw JSON body. updateOnLogin and updateWithToken target the same
     * path.
     */
    @PATCH("api/profile/{id}")
    ApiResponse<Profile> update(@Path("id") String me, @Body RequestBody body);

    /**
     * Fetches only body_measurement from the profile document.
     */
    @GET("api/profile/{id}?select=body_measurement")
    ApiResponse<Profile> getBodyMeasurementSummary(@Path("id") String me);

    /**
     * sort=-date is fixed. The owner query carries the profile id, and measurement_type and paging
     * are optional.
     */
    @GET("api/bodymeasurement?select=date,value,measurement_type,id&sort=-date")
    ApiResponse<List<Measurement>> getBodyMeasurement(@Query("owner") String me, @Query("measurement_type") String measurementType,
                                                      @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * The owner goes out as a query parameter, and the Measurement is the JSON body.
     */
    @POST("api/bodymeasurement")
    ApiResponse<Measurement> createBodyMeasurement(@Query("owner") String me, @Body Measurement measurement);

    /**
     * Patches one measurement with a raw body; deleteBodyMeasurement removes it by the same id.
     */
    @PATCH("api/bodymeasurement/{id}")
    ApiResponse<Measurement> updateBodyMeasurement(@Path("id") String id, @Body RequestBody body);

    @DELETE("api/bodymeasurement/{id}")
    ApiResponse<Void> deleteBodyMeasurement(@Path("id") String id);

    /**
     * Adds the token as an x-access-token header; Retrofit leaves that header out when the token
     * is null.
     */
    @PATCH("api/profile/{id}")
    ApiResponse<Profile> updateOnLogin(@Path("id") String me, @Body RequestBody body,
                                       @Header("x-access-token") String token);

    /**
     * Like updateOnLogin, but also sends DONT_ADD_PROJECT and an explicit project query.
     */
    @Headers({"DONT_ADD_PROJECT: 1"})
    @PATCH("api/profile/{id}")
    ApiResponse<Profile> updateWithToken(@Path("id") String me, @Body RequestBody body, @Query("project") String projectId,
                                       @Header("x-access-token") String token);

    /**
     * Private info is created under api/profile-info, read under
     * api/profiles/{profileId}/private-info, and patched by the profile-info id, which is a
     * different id from the profile id.
     */
    @POST("api/profile-info")
    ApiResponse<CustomerProfile> createPrivateInfo(@Body RequestBody body, @Query("project") String projectId);

    @GET("api/profiles/{profileId}/private-info")
    ApiResponse<CustomerProfile> getPrivateInfo(@Path("profileId") String profileId, @Query("select") String select);

    @PATCH("api/profile-info/{profileInfoId}")
    ApiResponse<CustomerProfile> updatePrivateInfo(@Path("profileInfoId") String profileInfoId, @Body RequestBody body);

    /**
     * detach=true is fixed; VACATION_SELECT and VACATION_INCLUDE fit the select and include
     * arguments.
     */
    @GET("api/trip/{id}?detach=true")
    ApiResponse<VacationPost> getVacation(@Path("id") String id, @Query("select") String select, @Query("include") String include);

    /**
     * createVacation and createVacationNew both post to api/trip. This one serializes a Vacation
     * and createVacationNew a VacationPost, and both decode a Vacation.
     */
    @POST("api/trip")
    ApiResponse<Vacation> createVacation(@Body Vacation vacation);

    @POST("api/trip")
    ApiResponse<Vacation> createVacationNew(@Body VacationPost vacation);

    /**
     * Patches a trip with a raw body; deleteVacation removes it by the same id.
     */
    @PATCH("api/trip/{id}")
    ApiResponse<Vacation> updateVacation(@Path("id") String id, @Body RequestBody body);

    @DELETE("api/trip/{id}")
    ApiResponse<Void> deleteVacation(@Path("id") String id);

    /**
     * declineToVacation, acceptToVacation and leaveFromVacation post without a body; the trip id
     * alone selects the trip.
     */
    @POST("api/trip/{id}/decline")
    ApiResponse<Void> declineToVacation(@Path("id") String id);

    @POST("api/trip/{id}/accept")
    ApiResponse<Void> acceptToVacation(@Path("id") String id);

    @POST("api/trip/{id}/leave")
    ApiResponse<Void> leaveFromVacation(@Path("id") String id);

    /**
     * inviteToVacation and kickFromVacation name both the trip and the target profile in the path.
     */
    @POST("api/trip/{id}/invite/{profileId}")
    ApiResponse<Void> inviteToVacation(@Path("id") String vacationId, @Path("profileId") String profileId);

    @POST("api/trip/{id}/kick/{profileId}")
    ApiResponse<Void> kickFromVacation(@Path("id") String vacationId, @Path("profileId") String profileId);

    /**
     * createAccessId posts the full model, while updateAccessId and deleteAccessId address an
     * existing one by modelId.
     */
    @POST("api/accessid")
    ApiResponse<AccessId> createAccessId(@Body AccessId model);

    @PATCH("api/accessid/{modelId}")
    ApiResponse<Void> updateAccessId(@Path("modelId") String modelId, @Body RequestBody body);

    @DELETE("api/accessid/{modelId}")
    ApiResponse<Void> deleteAccessId(@Path("modelId") String modelId);

    /**
     * Selects only name and urls; paging is optional.
     */
    @GET("api/profile/{profileId}/songs?select=name,urls")
    ApiResponse<List<ArtistSong>> getArtistSongs(@Path("profileId") String me, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Song create, update and delete all sit under the profile path; update and delete also take
     * the song id.
     */
    @POST("api/profile/{profileId}/song")
    ApiResponse<Void> createArtistSong(@Path("profileId") String me, @Body ArtistSong song);

    @PATCH("api/profile/{profileId}/song/{id}")
    ApiResponse<Void> updateArtistSong(@Path("profileId") String me, @Path("id") String id, @Body RequestBody body);

    @DELETE("api/profile/{profileId}/song/{id}")
    ApiResponse<Void> deleteArtistSong(@Path("profileId") String me, @Path("id") String id);

    /**
     * Removes one workout under the given profile.
     */
    @DELETE("api/profile/{profileId}/workout/{id}")
    ApiResponse<Void> deleteWorkout(@Path("profileId") String me, @Path("id") String id);

    /**
     * The body is an UpdateAvatarRequest, and related is sent as a query parameter when non-null.
     * deleteAvatar removes the same thumb resource.
     */
    @POST("api/profile/{id}/media/thumb")
    ApiResponse<Avatar> updateAvatar(@Path("id") String id, @Body UpdateAvatarRequest imageRequest, @Query("related") String related);

    /**
     * Posts an UploadMediaActivityRequest to the generic upload path, with related appended when
     * non-null.
     */
    @POST("api/media/upload")
    ApiResponse<Media> uploadUserPhoto(@Body UploadMediaActivityRequest imageRequest, @Query("related") String related);

    /**
     * updateAdvertImage and uploadAdvertImage send identical requests: same verb, path, body type
     * and result type.
     */
    @POST("api/profile/{profileId}/media/advertisement")
    ApiResponse<MediaContainer> updateAdvertImage(@Path("profileId") String me, @Body MediaRequest mediaRequest);

    @POST("api/profile/{profileId}/media/advertisement")
    ApiResponse<MediaContainer> uploadAdvertImage(@Path("profileId") String me, @Body MediaRequest mediaRequest);

    /**
     * Events are created, patched and deleted under the profile, the latter two by actId.
     * getProfileEvents pages through them.
     */
    @POST("api/profile/{profileId}/event")
    ApiResponse<Void> createProfileEvent(@Path("profileId") String me, @Body ProfileEvent profileEvent);

    @PATCH("api/profile/{profileId}/event/{actId}")
    ApiResponse<Void> updateProfileEvent(@Path("profileId") String me, @Path("actId") String actId, @Body RequestBody body);

    @DELETE("api/profile/{profileId}/event/{actId}")
    ApiResponse<Void> deleteProfileEvent(@Path("profileId") String me, @Path("actId") String actId);

    @GET("api/profile/{profileId}/events")
    ApiResponse<List<ProfileEvent>> getProfileEvents(@Path("profileId") String me, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Reads one global status entry by profile and act id.
     */
    @GET("api/profile/{profileId}/global-status/{actId}")
    ApiResponse<UserActivity> getStatus(@Path("profileId") String profileId, @Path("actId") String actId);

    /**
     * The path starts at api/{id}, without the profile segment. includeEmpty is a primitive and
     * always sent.
     */
    @GET("api/{id}/status")
    ApiResponse<UserActivity> getUserStatus(@Path("id") String id, @Query("includeEmpty") boolean includeEmpty);

    /**
     * Patches the global-status path without an act id; changeStatus adds actId to address one
     * entry.
     */
    @PATCH("api/profile/{profileId}/global-status")
    ApiResponse<UserActivity> updateStatus(@Body RequestBody body, @Path("profileId") String profileId);

    @PATCH("api/profile/{profileId}/global-status/{actId}")
    ApiResponse<UserActivity> changeStatus(@Body RequestBody body, @Path("profileId") String profileId, @Path("actId") String actId);

    @DELETE("api/profile/{profileId}/global-status/{actId}")
    ApiResponse<UserActivity> deleteStatus(@Path("profileId") String profileId, @Path("actId") String actId);

    /**
     * Patches a membership request with a raw body.
     */
    @PATCH("api/membershiprequest/{id}")
    ApiResponse<Void> changeMembershipRequest(@Path("id") String id, @Body RequestBody data);

    /**
     * The path is api/profile (singular), distinct from filteredUsers' api/profiles. All filters
     * and paging are optional.
     */
    @GET("api/profile")
    ApiResponse<List<Profile>> getProfilesList(
            @Query("profession") String profession,
            @Query("gender") String gender,
            @Query("address.city") String city,
            @Query("select") String select,
            @Query("page") Integer page,
            @Query("limit") Integer limit
    );

    /**
     * Posts a Referral to the train2getherStatus path of the profile.
     */
    @POST("api/profile/{profileId}/train2getherStatus")
    ApiResponse<Void> changeTrainTogetherStatus(@Path("profileId") String profileId, @Body Referral referral);

    /**
     * Selects favorites and includes favorites.pois, detached.
     */
    @GET("api/profile/{id}?include=favorites.pois&detach=true&select=favorites")
    ApiResponse<Profile> getProfileWithFavorites(@Path("id") String id);

    @DELETE("api/profile/{id}/media/thumb")
    ApiResponse<Void> deleteAvatar(@Path("id") String id);

    /**
     * Sorted by username; q and paging are optional.
     */
    @GET("api/profile?sort=username")
    ApiResponse<List<Profile>> query(@Query("q") String query, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * Selects username, thumbnail fields and settings.status; sort, page and limit are
     * caller-supplied.
     */
    @GET("api/profile?select=username,media.thumb.cloudinary_id,media.thumb.imageUrl,settings.status")
    ApiResponse<List<Profile>> getCommunityListHomeScreen(@Query("page") Integer page, @Query("limit") Integer limit, @Query("sort") String sort);

    /**
     * Both filters are optional, and the reply is a single CheckinCount.
     */
    @GET("api/beaconcheckin/checkin-count-with-poi")
    ApiResponse<CheckinCount> getCheckinCount(@Query("membership") String membershipId, @Query("owner") String userId);

    /**
     * followers and following sort by username with optional paging and take no search term,
     * unlike queryFollowers and queryFollowing.
     */
    @GET("api/profile/{id}/followers?sort=username")
    ApiResponse<List<Profile>> followers(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);

    @GET("api/profile/{id}/following?sort=username")
    ApiResponse<List<Profile>> following(@Path("id") String id, @Query("page") Integer page, @Query("limit") Integer limit);

    /**
     * count=true, exclude=own and notifications=true are fixed, and the reply decodes as an
     * Integer. created is omitted when null.
     */
    @GET("api/{id}/personal-stream?count=true&exclude=own&notifications=true")
    ApiResponse<Integer> getNotificationsCount(@Path("id") String id, @Query("created") String created);

    /**
     * Shares the fixed filters of getNotificationsCount and adds allNotifications=true plus
     * included and detached relations, owner and target.
     */
    @GET("api/{id}/personal-stream?include=relations,owner,target&detach=true&exclude=own&notifications=true&allNotifications=true")
    ApiResponse<List<UserActivity>> getNotifications(@Path("id") String id, @Query("created") String created,
                                                     @Query("select") String select,
                                                     @Query("page") Integer page, @Query("limit") Integer limit,
                                                     @Query("sort") String sort);

    /**
     * Holder that pairs a profile id with a StreamType; the subclasses below add a request body.
     */
    class ProfileRequest {
        public final String profileId;
        public final StreamType profileApiType;

        /**
         * The only constructor assigns null to referenceId and referenceIds. Because both are
         * final, every instance keeps null in them, subclasses included.
         */
        public final String referenceId;
        public final List<String> referenceIds;


        public ProfileRequest(String profileId, StreamType type) {
            this.profileId = profileId;
            this.profileApiType = type;
            this.referenceId = null;
            this.referenceIds = null;
        }
    }

    /**
     * Immutable triple of target id and paging values; Integer allows page or limit to be null.
     */
    class ProfilesRequest {
        private final String targetId;

        private final Integer page;
        private final Integer limit;

        public ProfilesRequest(String targetId, Integer page, Integer limit) {
            this.targetId = targetId;
            this.page = page;
            this.limit = limit;
        }

        public Integer getLimit() {
            return limit;
        }

        public Integer getPage() {
            return page;
        }

        public String getTargetId() {
            return targetId;
        }
    }

    /**
     * Adds an InviteBody to the profile id and stream type; the field is public and not final.
     */
    class ProfileRequestInvite extends ProfileRequest {

        public InviteBody body;

        public ProfileRequestInvite(String profileId, StreamType type, InviteBody body) {
            super(profileId, type);
            this.body = body;
        }

    }

    /**
     * Adds an UpdateMessageBody; the field is public and not final.
     */
    class ProfileRequestUpdateMess extends ProfileRequest {

        public UpdateMessageBody body;

        public ProfileRequestUpdateMess(String profileId, StreamType type, UpdateMessageBody body) {
            super(profileId, type);
            this.body = body;
        }

    }

    /**
     * Carries an ActivityPostBody in a public, non-final field.
     */
    class ProfileRequestActivity extends ProfileRequest {

        public ActivityApi.ActivityPostBody body;

        /**
         * Creates an empty ActivityPostBody, so body is never null when this constructor is used.
         */
        public ProfileRequestActivity(String profileId, StreamType type) {
            super(profileId, type);
            body = new ActivityApi.ActivityPostBody();
        }

        /**
         * Stores the body as given, null included.
         */
        public ProfileRequestActivity(String profileId, StreamType type, ActivityApi.ActivityPostBody body) {
            super(profileId, type);
            this.body = body;
        }
    }

    /**
     * Decoded reply of blockUser and unblockUser; only the blocker field is mapped.
     */
    class BlockingResponse {
        @SerializedName("blocker")
        public final Profile blocker;

        public BlockingResponse(Profile blocker) {
            this.blocker = blocker;
        }

    }

    /**
     * Gson body for updateAvatar. The fields map to cloudinary_id, width, height, desc, title and
     * source, and tags is keyed by its field name.
     */
    class UpdateAvatarRequest {

        @SerializedName("cloudinary_id")
        private String cloudinaryId;

        @SerializedName("width")
        private int width;

        @SerializedName("height")
        private int height;

        @SerializedName("desc")
        private String comment;

        @SerializedName("title")
        private String title;


        @SerializedName("source")
        private String source;

        private String[] tags;


        /**
         * imageUrl is not stored; it only supplies the title.
         */
        public UpdateAvatarRequest(String cloudinaryId, int width, int height, String source, String comment, String imageUrl) {
            this.cloudinaryId = cloudinaryId;
            this.width = width;
            this.height = height;
            this.comment = comment;

            // the title is the last path segment of the image url
            if (!EmptyChecks.isEmptyString(imageUrl)) {
                try {
                    // Takes everything after the last '/'. For "a/b/photo.jpg", lastIndexOf
                    // returns 3, so the title is "photo.jpg". With no '/', the index is -1 and the
                    // whole string is kept, and a trailing '/' yields an empty title.
                    this.title = imageUrl.substring(imageUrl.lastIndexOf("/") + 1);
                } catch (Exception e) {
                    this.title = "";
                }
            } else {
                // When EmptyChecks reports the URL empty, title becomes an empty string instead of
                // staying null.
                this.title = "";
            }

            this.source = source;
            // Tags the upload with the AVATAR_IMAGE bucket type as its only tag.
            this.tags = new String[]{UploadBucket.AVATAR_IMAGE.type};
        }
    }

    // used the structure of a media post but only with image and description
    class UploadMediaActivityRequest {
        /**
         * The media request is nested under "media", and the description is sent at the top level
         * as "desc".
         */
        @SerializedName("media")
        private MediaRequest media;

        @SerializedName("desc")
        private String comment;

        /**
         * Builds the nested MediaRequest from the id, type, path, comment, related value and
         * bucket, with two arguments passed as null. The comment is also copied to the top-level
         * desc.
         */
        public UploadMediaActivityRequest(String cloudinaryId, String comment, MediaType type, String path, String related, UploadBucket uploadBucket) {
            this.media = new MediaRequest(cloudinaryId, null, type, path, comment, related, null, uploadBucket);
            this.comment = comment;
        }

        /**
         * Takes the description from the Media itself and leaves the top-level comment null, which
         * Gson's default settings omit from the JSON. A null image throws NullPointerException
         * here.
         */
        public UploadMediaActivityRequest(Media image, MediaType type, UploadBucket uploadBucket) {
            this.media = new MediaRequest(image, type, image.getDescription(), null, null, uploadBucket);
        }

    }
}
