package app.api;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;

import java.util.List;

import okhttp3.c0_2;

import app.api.error.ApiResponse;
import app.chatbot.TranscriptionResult;
import app.checkin.CheckinSlot;
import app.deeplink.FacilityRef;
import app.discount.CartRequest;

import retrofit2.Call;

public interface ActivityApi2 {

    /**
     * Calls marked DONT_ADD_PROJECT take the project UUID as an explicit parameter named project.
     */
    @ww.k_2("DONT_ADD_PROJECT: 1")
    @ww.o_2("api/facility-checkin/{deviceId}")
    Call<Void> postFacilityCheckin(@ww.s_2(value = "deviceId") String deviceUUID,
                                @ww.t_2(value = "project") String pjUUID,
                                @ww.a_2 FacilityRef facilityRef);

    @ww.k_2("DONT_ADD_PROJECT: 1")
    @ww.o_2("api/shop/cart")
    Call<BaseIdModel> addToShopCart(@ww.t_2(value = "project") String pjUUID, @ww.a_2 CartRequest cart);

    @ww.o_2("api/coupon/{couponId}/activate")
    Call<Void> activateCoupon(@ww.s_2(value = "couponId") String couponId);

    /**
     * profileId sits in the path before workout, and dailyGroup=true is always sent.
     */
    @ww.o_2("api/{profileId}/workout?dailyGroup=true")
    ApiResponse<Void> postWorkout(@ww.a_2 c0_2 data, @ww.s_2(value = "profileId") String profileId);

    @ww.o_2("api/chatbot/audio/transcriptions")
    ApiResponse<TranscriptionResult> postAudioTranscription(@ww.a_2 c0_2 data);

    /**
     * The select, limit and sort values are fixed. Only the created timestamp changes per call.
     */
    @ww.f_2("api/beaconcheckin/checkins-for-chart?select=created,updated&limit=0&sort=checkin")
    ApiResponse<List<CheckinSlot>> getCheckinsForChart(@ww.t_2("created") String timestamp);

}
