/*
 * Declares Retrofit calls on user accounts and profiles: partial updates, password change, reset
 * and reminder, a lookup by credentials, account deletion and note creation. Three nested classes
 * carry the JSON bodies for the password change, lookup and note calls. Two calls take the access
 * token as an explicit x-access-token header, so the caller picks the token per request, and a
 * null token leaves the header out.
 */
package de.lorletec.core.api.interfaces;

import de.lorletec.core.model.user.User;

import app.api.error.ApiResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserApi {

    /**
     * The caller-built RequestBody decides which fields the PATCH carries. update and
     * updateWithToken hit the same path.
     */
    @PATCH("api/user/{id}")
    ApiResponse<Void> update(@Path("id") String id, @Body RequestBody body);

    @PATCH("api/profile/{id}")
    ApiResponse<Void> updateProfile(@Path("id") String id, @Body RequestBody body);

    @PUT("api/user/{id}/password")
    ApiResponse<Void> updatePassword(@Path("id") String id,
                                     @Body UpdateUserPasswordRequest updateUserPasswordRequest);

    @POST("api/user/{id}/password/reset")
    ApiResponse<Void> resetPassword(@Path("id") String id);

    @GET("api/user/{id}/password/request-forgotten")
    ApiResponse<Void> requestPassword(@Path("id") String id);

    /**
     * Uses POST so that the username, password and project id travel in the JSON body rather than
     * in the URL.
     */
    @POST("api/user/{id}")
    ApiResponse<User> getUser(@Path("id") String id, @Body GetUserRequest body);

    /**
     * Deletes the account of the given user id.
     */
    @DELETE("api/user/{id}")
    ApiResponse<Void> deleteUser(@Path("id") String id);

    /**
     * Add a new note.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("api/notes")
    ApiResponse<Void> addNote(@Body NoteRequest body,
                              @Query("project") String projectId,
                              @Header("x-access-token") String accessToken);

    @Headers("DONT_ADD_PROJECT: 1")
    @PATCH("api/user/{id}")
    ApiResponse<Void> updateWithToken(@Path("id") String id,
                         @Body RequestBody body,
                         @Query("project") String project,
                         @Header("x-access-token") String token);

    class UpdateUserPasswordRequest {
        private final String oldPassword;
        private final String password;

        public UpdateUserPasswordRequest(String oldPassword, String password) {
            this.oldPassword = oldPassword;
            this.password = password;
        }
    }

    class GetUserRequest {

        private final String username;
        private final String password;
        private final String projectId;

        public GetUserRequest(String username,
                              String password,
                              String projectId) {
            this.username = username;
            this.password = password;
            this.projectId = projectId;
        }
    }

    class NoteRequest {

        private final String tenant;
        private final String target;
        private final String body_str;

        /**
         * The body argument is stored in body_str, and that field name becomes the JSON key under
         * Gson's naming policy.
         */
        public NoteRequest(String tenant, String target, String body) {
            this.tenant = tenant;
            this.target = target;
            this.body_str = body;
        }
    }

}
