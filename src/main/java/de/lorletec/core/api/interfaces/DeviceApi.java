/*
 * Declares Retrofit endpoints that register a device, look up platform and device ids, log a
 * device out, subscribe it to push platforms and topics, and join or read group playlists.
 * PostPlatformSubscriptionBody and PostTopicSubscriptionBody are the Gson bodies for the two
 * subscribe calls; Attributes is nested inside the platform body.
 */
package de.lorletec.core.api.interfaces;

import com.google.gson.annotations.SerializedName;
import app.payload.EmptyBody;
import app.api.error.ApiResponse;

import de.lorletec.api.model.ds.GroupPlaylistJoin;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.model.ds.DsPlaylist;

import device.registration.DeviceRegistration;

import java.util.ArrayList;
import java.util.List;


import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * device API
 */
public interface DeviceApi {
    /**
     * Looks up a platform id from its type and project, selecting only _id with limit=1. The enum
     * goes into the query as its constant name, such as GCM, so renaming a constant changes the
     * request.
     */
    @GET("api/sns/platforms?limit=1&select=_id")
    ApiResponse<List<BaseIdModel>> get(@Query("platform_type") PlatformType platformType, @Query("project") String projectId);

    /**
     * Create a device.
     *
     * @param ref data for the device
     * @param projectId added as request param
     * @return the device that was created
     */
    @POST("api/device")
    ApiResponse<BaseIdModel> create(@Body DeviceRegistration ref, @Query("project") String projectId);

    /**
     * Retrieves the matching device id for a given deviceId.
     *
     * @param deviceId the device ID
     * @param ownerId  owner is added to the request
     * @return a list with at most one element
     */
    @GET("api/device?select=_id&limit=1")
    ApiResponse<List<BaseIdModel>> getForOwner(@Query("device_id") String deviceId, @Query("owner") String ownerId);

    /**
     * Unlike the other device calls, the id here is a path segment under api/devices, the plural
     * form.
     */
    @POST("api/devices/{deviceId}/logout")
    ApiResponse<Void> deviceLogout(@Path("deviceId") String deviceId);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/sns/platforms/{id}/subscribe/{deviceId}")
    ApiResponse<Void> subscribeToPlatform(
            @Path("id") String snsPlatformId,
            @Path("deviceId") String deviceId,
            @Body PostPlatformSubscriptionBody bodyData
    );

    /**
     * Sends an EmptyBody as the POST body, so the only data carried is the device id in the path.
     */
    @POST("api/sns/subscribe/{deviceId}")
    ApiResponse<Void> subscribeDeviceToSns(@Body EmptyBody emptyBody, @Path("deviceId") String deviceId);

    @POST("api/sns/topics/{id}/subscribe/{deviceId}")
    ApiResponse<Void> subscribeToTopic(
            @Path("id") String snsTopicId,
            @Path("deviceId") String deviceId,
            @Body PostTopicSubscriptionBody bodyData
    );

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/playlists/{playlistId}/join")
    ApiResponse<Void> joinGroupPlaylist(@Path("playlistId") String playlistId, @Body GroupPlaylistJoin data);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/playlists/{playlistId}/leave")
    ApiResponse<Void> leaveGroupPlaylist(@Path("playlistId") String playlistId);

    /**
     * Narrows the playlist to the title, devices and seats fields of its class_items.
     */
    @GET("api/playlists/{playlistId}?select=class_items.title,class_items.devices,class_items.seats,class_items.seats")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<DsPlaylist> getGroupPlaylistStations(@Path("playlistId") String playlistId);

    @GET("api/playlists/{playlistId}/free-seats")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<ArrayList<ArrayList<Integer>>> getFreeSeats(@Path("playlistId") String playlistId);

    /**
     * Only these two constants exist, so get can only query for those two platform types.
     */
    enum PlatformType{
        GCM,
        APNS
    }

    /**
     * The JSON keys "Token" and "Enabled" are capitalized and fixed by SerializedName. The Java field
     * names can change without affecting the payload.
     */
    class Attributes {
        @SerializedName("Token")
        private String token;

        @SerializedName("Enabled")
        private String enabled;

        public Attributes(String token, boolean isEnabled) {
            this.token = token;
            // Stores the flag as a String, so Gson writes the JSON string "true" or "false"
            // instead of a boolean.
            this.enabled = String.valueOf(isEnabled);
        }
    }

    class PostPlatformSubscriptionBody {
        @SerializedName("token")
        private String token;

        @SerializedName("attributes")
        private Attributes attributes;

        /**
         * Puts the token into the body twice, once at the top level and once inside attributes,
         * and always marks attributes as enabled. For example, the token abc serializes to
         * {"token":"abc","attributes":{"Token":"abc","Enabled":"true"}}.
         */
        public PostPlatformSubscriptionBody(String token) {
            this.token = token;
            this.attributes = new Attributes(token, true);
        }
    }

    class PostTopicSubscriptionBody {
        @SerializedName("endpoint")
        private String endpoint;

        @SerializedName("protocol")
        private String protocol;

        /**
         * Both values are sent as given under the endpoint and protocol keys of subscribeToTopic's
         * body.
         */
        public PostTopicSubscriptionBody(String endpoint, String protocol) {
            this.endpoint = endpoint;
            this.protocol = protocol;
        }
    }
}
