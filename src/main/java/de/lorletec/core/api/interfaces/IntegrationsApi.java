package de.lorletec.core.api.interfaces;

import app.account.Account;
import app.account.ConnectionStatus;
import app.account.Link;
import app.account.Token;
import app.api.error.ApiFallbackResponse;
import app.api.error.ApiResponse;

import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.model.fenbevia.FenbeviaLoginRequest;
import de.lorletec.core.model.fenbevia.FenbeviaLoginResponse;
import de.lorletec.core.model.user.AccessId;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * integrations module
 */
public interface IntegrationsApi {

    /**
     * Returns the most recently updated workout access id, limited to its access_code. The list
     * holds at most one entry.
     */
    @GET("api/accessid/own?access_type=workout&select=access_code&sort=-updated&limit=1")
    ApiResponse<List<AccessId>> getMyWorkoutId();

    /**
     * Answers with a Link object, not a list.
     */
    @GET("api/polar/auth")
    ApiResponse<Link> polarAuth();

    @GET("api/polar/status")
    ApiResponse<ConnectionStatus> polarGetStatus();

    @GET("api/polar/disconnect")
    ApiResponse<Void> polarDisconnect();

    @GET("api/milon/connect")
    ApiResponse<Account.CustomerResponse> milonConnect();

    @GET("api/milon/disconnect")
    ApiResponse<Void> milonDisconnect();

    /**
     * Returns ApiFallbackResponse, unlike the neighbouring milon calls that use ApiResponse.
     */
    @GET("api/milon/status")
    ApiFallbackResponse<Account> milonGetStatus();

    /**
     * The tokens come back as a list, which may be empty.
     */
    @GET("api/milon/token")
    ApiResponse<List<Token>> milonGetToken();

    /**
     * The body is typed Object, so whatever the caller passes is serialized as it stands. The
     * project is sent as a query key.
     */
    @POST("api/workouts/milon")
    ApiResponse<BaseIdModel> milonGetWoPlan(@Body Object body, @Query("project") String project);

    /**
     * Also returns ApiFallbackResponse, with an untyped Object payload.
     */
    @GET("api/runtastic/check-subscribe")
    ApiFallbackResponse<Object> runtasticGetStatus();

    /**
     * This method sends the given request to the fenbevia API
     * in order to get an auth token from them for an existing account.
     *
     * @param registerBody The JSON data we post as a body
     * @return The auth token received from the fenbevia API
     */
    @POST("api/fenbevia/{projectId}/login")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<FenbeviaLoginResponse> fenbeviaLogin(@Path("projectId") String backendProjectId, @Body FenbeviaLoginRequest registerBody);

    /**
     * This method sends the given request to the fenbevia API in order to create a new user
     * and return the auth token for this user
     *
     * @param registerBody The JSON data we post as a body
     * @return The auth token received from the fenbevia API
     */
    @POST("api/fenbevia/{projectId}/register")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<FenbeviaLoginResponse> fenbeviaRegister(@Path("projectId") String backendProjectId, @Body FenbeviaLoginRequest registerBody);

    /**
     * This method sends the given request to the fenbevia API
     * to request that a password reset e-mail gets send to the user with the given
     * projectId
     *
     * @param projectId The ID of the Project to request a password
     */
    @GET("api/fenbevia/{projectId}/forgot-password")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<Void> fenbeviaForgotPassword(@Path("projectId") String projectId);

    /**
     * Requests a fenbevia token for the given project.
     *
     * @param projectId The ID of the Project
     * @return the new token
     */
    @GET("api/fenbevia/{projectId}/get-token")
    @Headers("DONT_ADD_PROJECT: 1")
    ApiResponse<FenbeviaLoginResponse> fenbeviaGetToken(@Path("projectId") String projectId);
}
