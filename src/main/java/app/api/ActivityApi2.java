/*
 * Retrofit endpoints for facility check-in, the shop cart, coupons, workouts, chatbot audio
 * transcription and check-in chart data. Methods returning Call are executed or enqueued by the
 * caller; the others return ApiResponse.
 */
package app.api;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.List;

import okhttp3.RequestBody;

import app.api.error.ApiResponse;
import app.chatbot.TranscriptionResult;
import app.checkin.CheckinSlot;
import app.deeplink.FacilityRef;
import app.discount.CartRequest;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ActivityApi2 {

    /**
     * Endpoints with the DONT_ADD_PROJECT header pass the project id themselves as the project
     * query parameter.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/facility-checkin/{deviceId}")
    Call<Void> postFacilityCheckin(@Path(value = "deviceId") String deviceUUID,
                                @Query(value = "project") String pjUUID,
                                @Body FacilityRef facilityRef);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/shop/cart")
    Call<BaseIdModel> addToShopCart(@Query(value = "project") String pjUUID, @Body CartRequest cart);

    @POST("api/coupon/{couponId}/activate")
    Call<Void> activateCoupon(@Path(value = "couponId") String couponId);

    /**
     * dailyGroup=true is fixed in the path; the workout is sent as a raw RequestBody.
     */
    @POST("api/{profileId}/workout?dailyGroup=true")
    ApiResponse<Void> postWorkout(@Body RequestBody data, @Path(value = "profileId") String profileId);

    @POST("api/chatbot/audio/transcriptions")
    ApiResponse<TranscriptionResult> postAudioTranscription(@Body RequestBody data);

    /**
     * The select, limit and sort queries are fixed in the path; only the created timestamp is
     * supplied per call.
     */
    @GET("api/beaconcheckin/checkins-for-chart?select=created,updated&limit=0&sort=checkin")
    ApiResponse<List<CheckinSlot>> getCheckinsForChart(@Query("created") String timestamp);

}
