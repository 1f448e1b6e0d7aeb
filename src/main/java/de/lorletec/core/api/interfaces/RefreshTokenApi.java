/*
 * Two auth calls that both return LoginResponse: a login that asks for short-lived tokens, and a
 * refresh that sends no caller-supplied body or parameters.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.LoginResponse;

import app.api.error.ApiResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RefreshTokenApi {
    @POST("auth/login?shortLifeTokens=true")
    ApiResponse<LoginResponse> login(@Body AuthApi.LoginRequest loginRequest);

    @POST("auth/refresh-token")
    ApiResponse<LoginResponse> refreshToken();
}
