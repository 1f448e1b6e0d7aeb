/*
 * Declares Retrofit endpoints for courses, livestreams, bookings, waiting lists, tickets and
 * watched or favorite activities, each returning its result wrapped in ApiResponse. Every method
 * only describes one HTTP request: fixed filters, field selections and expansions sit in the
 * annotation URL, and the caller's arguments are added as path segments, query parameters or a
 * JSON body. No method keeps state or depends on another being called first. Boxed parameters such
 * as Integer and Boolean let callers pass null, which Retrofit drops from the query, so that
 * filter is simply not sent.
 */
package de.lorletec.core.api.interfaces;

import app.model.BookingDetails;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.api.modelnoproguard.courses.Booking;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.common.model.HrEventData;
import de.lorletec.core.model.courses.Livestream;
import app.references.TargetRef;
import app.api.error.ApiResponse;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface CourseApi {
    /**
     * Fetches one page of courses filtered by poi_id, with the holiday and hour schedules expanded
     * to their instructor, instructor profile and replacement instructor so the nested select
     * paths can be filled. Unlike getCoursesForProfile, it selects media.thumb and the
     * instructors' media.thumb whole rather than their cloudinary_id and cloudinary_name
     * subfields. It also accepts an isLivestream filter. For example, page=2, limit=20 with
     * isLivestream=null adds only poi_id, hideCategoryStatus, page and limit to the fixed query.
     */
    @GET("api/courses?includeFlags=true&include=holiday_schedule.instructor,hours_schedule.instructor_profile,hours_schedule.replacement_instructor" +
            "&select=enable_waiting_list" +
            ",holiday_schedule.uid" +
            ",holiday_schedule.instructor.username" +
            ",holiday_schedule.instructor.first_name" +
            ",holiday_schedule.instructor.last_name" +
            ",holiday_schedule.instructor.media.thumb" +
            ",holiday_schedule.start" +
            ",holiday_schedule.stop" +
            ",holiday_schedule.location" +
            ",holiday_schedule.date" +
            ",poi_id" +
            ",desc" +
            ",title" +
            ",media.thumb" +
            ",isLiked" +
            ",isRated" +
            ",isShared" +
            ",act_lke_count" +
            ",act_share_count" +
            ",act_cmn_count" +
            ",act_rte_stat" +
            ",hours_schedule.magicline_slot_data" +
            ",hours_schedule.location" +
            ",hours_schedule.media.cloudinary_id" +
            ",hours_schedule.media.cloudinary_name" +
            ",media.video.cloudinary_id" +
            ",media.video.cloudinary_name" +
            ",media.video.media_type" +
            ",hours_schedule.uid" +
            ",hours_schedule.is_hidden" +
            ",hours_schedule.start" +
            ",hours_schedule.stop" +
            ",hours_schedule.replacement_date" +
            ",hours_schedule.cancellation_dates" +
            ",hours_schedule.instructor_profile.username" +
            ",hours_schedule.instructor_profile.first_name" +
            ",hours_schedule.instructor_profile.last_name" +
            ",hours_schedule.instructor_profile.media.thumb" +
            ",hours_schedule.replacement_instructor.username" +
            ",hours_schedule.replacement_instructor.first_name" +
            ",hours_schedule.replacement_instructor.last_name" +
            ",hours_schedule.replacement_instructor.media.thumb"
    )
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Course>> getCoursesForPoi(@Query("poi_id") String poiId,
                                               @Query("hideCategoryStatus") String hideCategoryStatus,
                                               @Query("isLivestream") Boolean isLivestream,
                                               @Query("page") Integer page,
                                               @Query("limit") Integer limit);

    /**
     * Same course listing as getCoursesForPoi, but filtered by profile_id and without an
     * isLivestream parameter. Every thumbnail here is narrowed to its cloudinary_id and
     * cloudinary_name, so the returned Course thumbs carry only those two fields. Any field added
     * to the Course model must also be added to this select list, or it stays empty in the
     * response.
     */
    @GET("api/courses?includeFlags=true&include=holiday_schedule.instructor,hours_schedule.instructor_profile,hours_schedule.replacement_instructor" +
            "&select=enable_waiting_list" +
            ",holiday_schedule.uid" +
            ",holiday_schedule.instructor.username" +
            ",holiday_schedule.instructor.first_name" +
            ",holiday_schedule.instructor.last_name" +
            ",holiday_schedule.instructor.media.thumb.cloudinary_id" +
            ",holiday_schedule.instructor.media.thumb.cloudinary_name" +
            ",holiday_schedule.start" +
            ",holiday_schedule.stop" +
            ",holiday_schedule.location" +
            ",holiday_schedule.date" +
            ",poi_id" +
            ",desc" +
            ",title" +
            ",media.thumb.cloudinary_id" +
            ",media.thumb.cloudinary_name" +
            ",isLiked" +
            ",isRated" +
            ",isShared" +
            ",act_lke_count" +
            ",act_share_count" +
            ",act_cmn_count" +
            ",act_rte_stat" +
            ",hours_schedule.magicline_slot_data" +
            ",hours_schedule.location" +
            ",hours_schedule.media.cloudinary_id" +
            ",hours_schedule.media.cloudinary_name" +
            ",media.video.cloudinary_id" +
            ",media.video.cloudinary_name" +
            ",media.video.media_type" +
            ",hours_schedule.uid" +
            ",hours_schedule.is_hidden" +
            ",hours_schedule.start" +
            ",hours_schedule.stop" +
            ",hours_schedule.replacement_date" +
            ",hours_schedule.cancellation_dates" +
            ",hours_schedule.instructor_profile.username" +
            ",hours_schedule.instructor_profile.first_name" +
            ",hours_schedule.instructor_profile.last_name" +
            ",hours_schedule.instructor_profile.media.thumb.cloudinary_id" +
            ",hours_schedule.instructor_profile.media.thumb.cloudinary_name" +
            ",hours_schedule.replacement_instructor.username" +
            ",hours_schedule.replacement_instructor.first_name" +
            ",hours_schedule.replacement_instructor.last_name" +
            ",hours_schedule.replacement_instructor.media.thumb.cloudinary_id" +
            ",hours_schedule.replacement_instructor.media.thumb.cloudinary_name"
    )
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Course>> getCoursesForProfile(
            @Query("profile_id") String profileId,
            @Query("hideCategoryStatus") String hideCategoryStatus,
            @Query("page") Integer page,
            @Query("limit") Integer limit);

    /**
     * The caller decides which fields come back through select; passing null omits the parameter,
     * so the server's default field set applies.
     */
    @GET("api/courses/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Course> getCourse(@Path("id") String id, @Query("select") String select);

    /**
     * Returns only the target of each watched activity. The query key target is fed from a
     * parameter named userId, and owner from one named project, so callers must pass them in that
     * order.
     */
    @GET("api/act?activity_type=watched&select=target&limit=0")
    ApiResponse<List<TargetRef>> getWatched(@Query("target") String userId, @Query("owner") String project);

    /**
     * Query the livestream with given id
     *
     * @param id      the id of the livestream to query
     */
    @GET("api/livestream/{id}")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Livestream> getLivestream(@Path("id") String id,
                                          @Query("select") String select,
                                          @Query("include") String include,
                                          @Query("detach") Boolean detach);

    /**
     * Query for livestreams for specific query params.
     */
    @GET("api/livestream")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<Livestream>> getLivestreamsList(
            @Query("status") String status,
            @Query("includeFacitlity") String includeFacitlity,
            @Query("hideCategoryStatus") String hideCategoryStatus,
            @Query("on_demand") String onDemand,
            @Query("is_parent") Boolean isParent,
            @Query("is_child") Boolean isChild,
            @Query("livestream_date") String livestreamDate,
            @Query("parent") String parentId,
            @Query("course") String livestreamCardId,
            @Query("q") String query,
            @Query("categories") String categories,
            @Query("duration") String filterDuration,
            @Query("sort") String sort,
            @Query("include") String include,
            @Query("includeFlags") Boolean includeFlags,
            @Query("includeFlagsOn") String includeFlagsOn,
            @Query("detach") Boolean ignoreProjectCheck,
            @Query("project") String project,
            @Query("select") String select,
            @Query("limit") Integer limit);

    /**
     * Lists course bookings for one target and date; includeTickets and includeWaitingList are
     * Integer, so null leaves them out of the request entirely.
     */
    @GET("api/booking?booking_type=course&limit=0")
    ApiResponse<List<Booking>> getBookingsForCourse(@Query("target") String target,
                                                    @Query("date") String date,
                                                    @Query("available_to") String availableTo,
                                                    @Query("includeTickets") Integer includeTicketsCount,
                                                    @Query("includeWaitingList") Integer includeWaitingListCount,
                                                    @Query("select") String select,
                                                    @Query("sort") String sort);

    /**
     * Asks for at most one booking and selects only its _id, so a non-empty list is enough to tell
     * that the professional has a booking on that date.
     */
    @GET("api/bookings?select=_id&limit=1")
    ApiResponse<List<BaseIdModel>> getBookingForAppointment(@Query("target") String professionalId,
                                                            @Query("date") String currentDate);

    /**
     * Same single-id pattern as getBookingForAppointment: a non-empty list shows that the
     * professional has at least one appointment section with enable_booking=true.
     */
    @GET("api/appointmentssection?enable_booking=true&select=_id&limit=1")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<List<BaseIdModel>> getAppointments(@Query("professional") String professionalId);

    /**
     * Uses count=1, so the response is a single Integer rather than a list. The hide, status,
     * presence_confirmed and ticket_type (guest,booking) filters are fixed, and the caller adds
     * the project and the three date filters.
     */
    @GET("api/tickets?count=1&hide=-%24true&status=-canceled&presence_confirmed=-true&ticket_type=guest,booking")
    ApiResponse<Integer> getUserTicketsCount(
            @Query("project") String project,
            @Query("created") String created,
            @Query("booking_date") String booking_date,
            @Query("guest_date") String guest_date
    );

    /**
     * Counts ten-card entries for a project, with the left_tickets filter fixed in the URL; the
     * result is an Integer.
     */
    @GET("api/tencard?left_tickets=%24gt%3A0&count=1")
    ApiResponse<Integer> getUserTencardCount(
            @Query("project") String project
    );

    /**
     * Undoes setWatched: both methods use the same path and differ only in HTTP method, DELETE
     * here versus POST.
     */
    @DELETE("api/livestream/{id}/watched")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> deleteWatched(@Path("id") String livestreamID);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/livestream/{id}/watched")
    ApiResponse<Void> setWatched(@Path("id") String livestreamID);

    /**
     * Mirrors getWatched for the favorite activity type. It returns only the target of each entry,
     * with target and owner supplied by the caller.
     */
    @GET("api/act?activity_type=favorite&select=target&limit=0")
    ApiResponse<List<TargetRef>> getFavorited(@Query("target") String id, @Query("owner") String owner);

    /**
     * marks livestream as viewed
     *
     * @param id the id of the livestream to mark as viewed
     */
    @GET("api/livestream/{id}/view")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> markLivestreamAsViewed(@Path("id") String id);

    /**
     * Paired with leaveLivestream: both take the same livestream id path and project query and
     * differ only in the join or leave path suffix.
     */
    @POST("api/livestream/{livestreamId}/join")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> joinLivestream(@Path("livestreamId") String livestreamId, @Query("project") String project);

    @POST("api/livestream/{livestreamId}/leave")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> leaveLivestream(@Path("livestreamId") String livestreamId, @Query("project") String project);

    /**
     * The id is the waiting-list booking's id, not a course id; rejectWaitingList posts to the
     * same id with the reject suffix.
     */
    @POST("api/waiting-list/{id}/confirm")
    ApiResponse<Void> acceptWaitingList(@Path("id") String waitingListBookingId);

    @POST("api/waiting-list/{id}/reject")
    ApiResponse<Void> rejectWaitingList(@Path("id") String waitingListBookingId);

    /**
     * The BookingDetails object is sent as the JSON body; no path or query parameters are added.
     */
    @POST("api/waiting-list")
    ApiResponse<Void> createWaitingList(@Body BookingDetails details);

    /**
     * Sends HR data for the given livestream.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/livestream/{livestreamId}/hr")
    ApiResponse<Void> livestreamSendHrJob(@Path("livestreamId") String livestreamId,
                                          @Query("project") String projectId,
                                          @Body HrEventData event);
}
