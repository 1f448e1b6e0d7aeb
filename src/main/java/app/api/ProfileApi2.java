package app.api;

import de.lorletec.api.model.Beacon;
import de.lorletec.api.model.qr.CheckinResult;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.List;

import okhttp3.c0_2;

import app.api.error.ApiResponse;
import app.booking.VenueDetails;

import retrofit2.Call;

/**
 * Rest API for profiles
 */
public interface ProfileApi2 {

    /**
     * Returns ApiResponse rather than Call, so unlike most methods in this interface it has no
     * Call wrapper.
     */
    @ww.n_2("api/profile/{id}")
    ApiResponse<Void> updateProfile(@ww.s_2("id") String id, @ww.a_2 c0_2 data);

    /**
     * Shares the beaconcheckin path with checkinByBeacon, confirmStillInGym and
     * deleteBeaconCheckin. Here the segment holds a beacon venue UUID, not a POI id.
     */
    @ww.f_2("api/profile/beaconcheckin/{beacon_venue_uuid}")
    Call<CheckinResult> checkinByBeaconVenue(@ww.s_2(value = "beacon_venue_uuid") String beaconVenueUuid);

    /**
     * select and include must name the same three introduction groups. A field added to one group
     * needs a matching select entry. Only the id changes per call.
     */
    @ww.f_2("api/poi/{id}?select=introduction.at_first_checkin.cloudinary_name,introduction.at_first_checkin.cloudinary_id,introduction.at_first_checkin.media_type,introduction.at_first_checkin.width,introduction.at_first_checkin.height,introduction.at_every_checkin.cloudinary_name,introduction.at_every_checkin.cloudinary_id,introduction.at_every_checkin.media_type,introduction.at_every_checkin.width,introduction.at_every_checkin.height,introduction.at_first_login.cloudinary_name,introduction.at_first_login.cloudinary_id,introduction.at_first_login.media_type,introduction.at_first_login.width,introduction.at_first_login.height&include=introduction.at_first_checkin,introduction.at_every_checkin,introduction.at_first_login&detach=true")
    ApiResponse<VenueDetails> getPoiIntroduction(@ww.s_2(value = "id") String poiuuid);

    /**
     * Same path segment as checkinByBeaconVenue, but this one also sends the app device and kiosk
     * beacon as query values.
     */
    @ww.f_2("api/profile/beaconcheckin/{poi_id}")
    Call<CheckinResult> checkinByBeacon(@ww.s_2(value = "poi_id") String poiuuid,
                                     @ww.t_2(value = "app_device") String deviceid,
                                     @ww.t_2(value = "kiosk_device") String kioskBeacon);

    @ww.f_2("api/courseroom/{roomId}/attend")
    Call<List<BaseIdModel>> attendCourseRoom(
            @ww.s_2(value = "roomId") String roomId);

    @ww.f_2("api/activity/{activityId}/read-notification")
    Call<Void> markNotificationAsRead(@ww.s_2(value = "activityId") String activityId);

    @ww.o_2("api/profile/beaconcheckin/{poi_id}/still-in-gym")
    Call<Void> confirmStillInGym(@ww.s_2(value = "poi_id") String poiuuid);

    @ww.b_2("api/profile/beaconcheckin/{poi_id}")
    Call<Void> deleteBeaconCheckin(@ww.s_2(value = "poi_id") String poiuuid);

    /**
     * Asks for at most one class-playlist beacon matching uuid, major and minor. An empty list
     * means no match.
     */
    @ww.f_2("api/beacon?select=device,target&beacon_type=class-playlist&limit=1")
    Call<List<Beacon>> getBeaconPlaylistBeacons(@ww.t_2(value = "uuid") String beaconUUID,
                                              @ww.t_2(value = "major") int major,
                                              @ww.t_2(value = "minor") int minor);
}
