/*
 * Declares the Retrofit endpoints for signing in, registering, linking Facebook, recovering
 * usernames and passwords, and QR login, plus the Gson request bodies they send. Callers build a
 * body such as LoginRequest or RegisterRequest and pass it with a project id. The methods marked
 * with the DONT_ADD_PROJECT header carry that id explicitly as a project query, while the rest
 * send no project query of their own. Most calls return an ApiResponse of LoginResponse, and the
 * bodies take their JSON keys from @SerializedName or, where it is absent, from the field names.
 */
package de.lorletec.core.api.interfaces;

import app.deeplink.TokenPayload;

import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.RetrieveUsernameResponse;

import app.api.error.ApiResponse;

import com.google.gson.annotations.SerializedName;

import okhttp3.RequestBody;

import app.model3.UserProfile2;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.model2.LoginBody;

public interface AuthApi {
    /**
     * The project id travels both as this query and inside LoginRequest.projectId, and the
     * DONT_ADD_PROJECT marker is sent as a fixed header.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/login")
    ApiResponse<LoginResponse> login(@Body LoginRequest loginRequest, @Query("project") String projectId);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/facebook")
    ApiResponse<LoginResponse> loginWithFacebook(@Body FacebookRequest request, @Query("project") String projectId);

    /**
     * Unlike login, this has no project query and no DONT_ADD_PROJECT header, so the project only
     * travels in LoginRequest.projectId.
     */
    @POST("auth/admin/login")
    ApiResponse<LoginResponse> loginAdmin(@Body LoginRequest request);

    /**
     * Link a Facebook account with an PROFILE
     */
    @POST("auth/facebook/link")
    ApiResponse<LoginResponse> linkFacebookAccount(@Body RequestBody request);

    @POST("auth/get-username")
    ApiResponse<RetrieveUsernameResponse> retrieveUsername(@Body RetrieveUsernameRequest request);

    @POST("api/profile/qr-login")
    ApiResponse<Void> homeLoginQr(@Body TokenPayload tokenPayload);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/password/request-forgotten")
    ApiResponse<Void> resetPassword(@Body ForgottenPasswordRequest request, @Query("project") String projectId);

    /**
     * Try to change password
     */
    @POST("auth/password/change")
    ApiResponse<Void> changePassword(@Body ChangePasswordRequest request);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/register")
    ApiResponse<LoginResponse> register(@Body RegisterRequest request, @Query("project") String projectId);

    @Headers("DONT_ADD_PROJECT: 1")
    @POST("auth/facebook/register")
    ApiResponse<LoginResponse> registerWithFacebook(@Body RequestBody authRequest, @Query("project") String projectId);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike every other endpoint here.
     */
    @Headers("DONT_ADD_PROJECT: 1")
    @POST("/auth/luci")
    ApiResponse<LoginResponse> loginLucy(@Body LoginBody body, @Query("project") String projectId);

    /**
     * The four-argument constructor takes start_code before projectId, which is the reverse of the
     * field order, and it leaves tenantId null. tenantId is the only public, non-final field, so
     * it can be set after construction.
     */
    class LoginRequest {
        @SerializedName("username")
        private final String username;
        @SerializedName("password")
        private final String password;
        @SerializedName("projectId")
        private final String projectId;

        @SerializedName("start_code")
        private final String start_code;


        @SerializedName("tenantId")
        public String tenantId;

        public LoginRequest(String username, String password, String start_code, String projectId) {
            this(username, password, start_code, projectId,null);
        }

        public LoginRequest(String username, String password, String start_code,String projectId,String tenantiId) {
            this.username = username;
            this.password = password;
            this.projectId = projectId;
            this.start_code = start_code;
            this.tenantId = tenantiId;
        }
    }

    class RegisterRequest {
        @SerializedName("username")
        private final String username;
        @SerializedName("password")
        private final String password;
        @SerializedName("email")
        private final String email;
        @SerializedName("first_name")
        private final String firstName;
        @SerializedName("last_name")
        private final String lastName;
        @SerializedName("salutation")
        private final String salutation;
        @SerializedName("profile")
        private UserProfile2 profile;
        @SerializedName("projectId")
        private final String projectId;
        @SerializedName("settings")
        UserProfile2.Settings2 settings;

        public RegisterRequest(String username, String password, String email, String projectId) {
            this(username, password, email, projectId,null,null,null,null,null,null);
        }

        /**
         * The four-argument constructor passes null for all six optional values, so the profile
         * becomes a fresh UserProfile2 with a null birthdate and a Settings2 built from a null
         * version.
         */
        public RegisterRequest(String username, String password, String email, String projectId, UserProfile2 profile, String firstName, String lastName, String salutation, String birthdate, String settingsVersion) {
            this.username = username;
            this.password = password;
            this.email = email;
            this.firstName = firstName;
            this.lastName = lastName;
            this.salutation = salutation;
            this.profile = profile;
            this.projectId = projectId;

            if(profile == null){ // UserProfile2 must be non-null
                this.profile = new UserProfile2();
            }

            // A caller-supplied profile is changed in place. Its birthdate is overwritten with the
            // birthdate argument even when that argument is null, and its previous settings are
            // replaced.
            this.profile.birthdate = birthdate;
            // One Settings2 instance is shared by the top-level settings field and by
            // profile.settings, so changing it later affects both.
            this.profile.settings = this.settings =  new UserProfile2.Settings2(settingsVersion) ;
        }
    }

    class FacebookRequest {
        @SerializedName("access_token")
        private final String accessToken;
        private final Boolean is_confirm;
        private final String projectId;

        public FacebookRequest(String accessToken, String projectId) {
            this.accessToken = accessToken;
            this.projectId = projectId;
            this.is_confirm = true;
        }
    }

    /**
     * Gson also serializes inherited fields, so this body carries access_token, is_confirm and
     * projectId alongside username and password.
     */
    class LinkAccountsRequest extends FacebookRequest {
        private final String username;
        private final String password;


        public LinkAccountsRequest(String accessToken, String projectId, String username, String password) {
            super(accessToken, projectId);
            this.username = username;
            this.password = password;
        }
    }

    class FacebookRegisterRequest extends FacebookRequest {
        private final String email;

        public FacebookRegisterRequest(String accessToken, String projectId, String email) {
            super(accessToken, projectId);
            this.email = email;
        }
    }

    class RetrieveUsernameRequest {
        private final String email;
        private final String projectId;
        /**
         * dontSend is a Boolean, so with Gson's default settings a null value is left out of the
         * JSON rather than sent as false.
         */
        private final Boolean dontSend;

        public RetrieveUsernameRequest(String email, String projectId, Boolean dontSend) {
            this.email = email;
            this.projectId = projectId;
            this.dontSend = dontSend;
        }
    }

    class ForgottenPasswordRequest {
        private final String username;
        private final String projectId;

        public ForgottenPasswordRequest(String username, String projectId) {
            this.username = username;
            this.projectId = projectId;
        }
    }

    class ChangePasswordRequest {
        private final String username;
        private final String projectId;
        private final String oldPassword;
        private final String newPassword;

        /**
         * Leaves username, projectId and oldPassword null, for use with changePassword, which
         * takes no project query of its own.
         */
        public ChangePasswordRequest(String newPassword) {
            this(null, null, null, newPassword);
        }

        public ChangePasswordRequest(String username, String projectId, String oldPassword, String newPassword) {
            this.username = username;
            this.projectId = projectId;
            this.oldPassword = oldPassword;
            this.newPassword = newPassword;
        }
    }
}
