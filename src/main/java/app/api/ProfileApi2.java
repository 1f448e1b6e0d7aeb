/*
 * Retrofit endpoints for profile updates, beacon check-ins and their follow-ups, venue
 * introduction media, course room attendance, notification read marks and playlist beacon lookup.
 * Methods returning Call are executed or enqueued by the caller; the others return ApiResponse.
 */
package app.api;

import de.lorletec.api.model.Beacon;
import de.lorletec.api.model.qr.CheckinResult;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.List;

import okhttp3.RequestBody;

import app.api.error.ApiResponse;
import app.booking.VenueDetails;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Rest API for profiles
 */
public interface ProfileApi2 {

    @PATCH("api/profile/{id}")
    ApiResponse<Void> updateProfile(@Path("id") String id, @Body RequestBody data);

    /**
     * Same path template as checkinByBeacon but without the app_device and kiosk_device queries;
     * here the segment is a beacon venue id.
     */
    @GET("api/profile/beaconcheckin/{beacon_venue_uuid}")
    Call<CheckinResult> checkinByBeaconVenue(@Path(value = "beacon_venue_uuid") String beaconVenueUuid);

    /**
     * Selects cloudinary name, id, media type, width and height for three introduction slots
     * (first check-in, every check-in, first login), includes those relations and sets
     * detach=true.
     */
    @GET("api/poi/{id}?select=introduction.at_first_checkin.cloudinary_name,introduction.at_first_checkin.cloudinary_id,introduction.at_first_checkin.media_type,introduction.at_first_checkin.width,introduction.at_first_checkin.height,introduction.at_every_checkin.cloudinary_name,introduction.at_every_checkin.cloudinary_id,introduction.at_every_checkin.media_type,introduction.at_every_checkin.width,introduction.at_every_checkin.height,introduction.at_first_login.cloudinary_name,introduction.at_first_login.cloudinary_id,introduction.at_first_login.media_type,introduction.at_first_login.width,introduction.at_first_login.height&include=introduction.at_first_checkin,introduction.at_every_checkin,introduction.at_first_login&detach=true")
    ApiResponse<VenueDetails> getPoiIntroduction(@Path(value = "id") String poiuuid);

    @GET("api/profile/beaconcheckin/{poi_id}")
    Call<CheckinResult> checkinByBeacon(@Path(value = "poi_id") String poiuuid,
                                     @Query(value = "app_device") String deviceid,
                                     @Query(value = "kiosk_device") String kioskBeacon);

    @GET("api/courseroom/{roomId}/attend")
    Call<List<BaseIdModel>> attendCourseRoom(
            @Path(value = "roomId") String roomId);

    @GET("api/activity/{activityId}/read-notification")
    Call<Void> markNotificationAsRead(@Path(value = "activityId") String activityId);

    /**
     * confirmStillInGym and deleteBeaconCheckin reuse the check-in path: a POST to its
     * still-in-gym child and a DELETE on the path itself.
     */
    @POST("api/profile/beaconcheckin/{poi_id}/still-in-gym")
    Call<Void> confirmStillInGym(@Path(value = "poi_id") String poiuuid);

    @DELETE("api/profile/beaconcheckin/{poi_id}")
    Call<Void> deleteBeaconCheckin(@Path(value = "poi_id") String poiuuid);

    /**
     * Matches a beacon by uuid, major and minor among class-playlist beacons, asking for one
     * result with only device and target selected.
     */
    @GET("api/beacon?select=device,target&beacon_type=class-playlist&limit=1")
    Call<List<Beacon>> getBeaconPlaylistBeacons(@Query(value = "uuid") String beaconUUID,
                                              @Query(value = "major") int major,
                                              @Query(value = "minor") int minor);
}
