/*
 * Signs users in and out against the backend, keeps the resulting tokens in the request
 * interceptor, the push client and the auth store, and loads the profile-related state that the
 * settings object holds. A login passes through login or register, then storeData, then initAuth,
 * and loginFitness afterwards fills in fees, shop payments, memberships, bodycheck and private
 * data. Most optional fetches go through safeApiCall, which swallows exceptions into the shared
 * errors list. login creates that list and attaches it to the response. logout reverses the
 * sign-in state, and handleApiException picks between refreshToken and logout.
 */
package de.lorletec.core.api.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.analytics.AnalyticsTracker;
import app.ads.AdManager;
import app.api.DeviceManager;
import app.api.error.ApiResponse;
import app.callback.ApiErrorHandler;
import app.callback.UserSettings2;
import app.config.Project;
import app.country.CountrySettings;
import app.country.FacebookHelper;
import app.db.store.DbRepository;
import app.notify.NotificationHelper;
import app.eventindex.BooleanConstants;
import app.feed.DeviceUuid;
import app.model3.BankAccount;
import app.model3.BodyScale;
import app.model3.CustomerProfile;
import app.model3.Measurement;
import app.nav.AuthDataStore;
import app.nav.PreferenceStore;
import app.patch.ApiPatchUtils;
import app.patch.AuthInterceptor;
import app.profile.ProfileStore;
import app.pusher.PusherManager;
import app.rate.Booking2;
import app.rate.IdlePeriodList;
import app.util2.EmptyChecks;
import app.util2.Equality;
import activity.TextHolder;
import app.magicline.ChallengeImageResponse;
import app.magicline.ReferralCodesResponse;
import user.model.LoginRequest;
import user.model.SocialLoginRequest;
import user.UserProfile2;

import de.aiFitness.R;
import app.util2.AppUtils;
import de.lorletec.api.ApiException;
import de.lorletec.api.model.AdResult;
import de.lorletec.api.model.ProjectSettingsLoadResult;
import de.lorletec.api.modelnoproguard.base.BaseIdModel;
import de.lorletec.core.api.ProjectManager;
import de.lorletec.core.api.interfaces.AuthApi;
import de.lorletec.core.api.interfaces.HealthApi;
import de.lorletec.core.api.interfaces.IntegrationsApi;
import de.lorletec.core.api.interfaces.ProfileApi;
import de.lorletec.core.api.interfaces.ProjectApi;
import de.lorletec.core.api.interfaces.RefreshTokenApi;
import de.lorletec.core.api.interfaces.ShopApi;
import de.lorletec.core.jobs.project.ProjectSettingsLoadJob;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.Profile;
import de.lorletec.core.model.user.RetrieveUsernameResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ApiErrorHandler so that API error codes can trigger a token refresh or a forced
 * logout here.
 */
public class AuthService implements ApiErrorHandler {

    private static final String TAG = "DBG.AuthService";
    private static final boolean DEBUG = false;

    private final Context context;
    private final PreferenceStore prefs;
    private final ProfileStore prefsDb;
    private final AuthDataStore authDataStore;
    private final AuthApi authApi;
    private final AuthServiceFitness authApiSimple;
    private final IntegrationsApi integrationsApi;
    private final ProjectApi projectApi;
    private final RefreshTokenApi refreshTokenApi;
    private final ProfileApi profileApi;
    private final AuthInterceptor authInterceptor;
    private final DeviceManager deviceApi;
    private final UserSettings2 settings;
    private final HealthApi healthApi;
    private final PoiService poiService;
    private final ApiPatchUtils apiUtils;
    private final CountrySettings language;
    private final PusherManager pusherClient;
    private final AdManager adUtils;
    private final AdService adService;
    private final DeviceUuid deviceUuidFactory;
    private final ShopApi shopApi;
    /**
     * Collects exceptions swallowed by safeApiCall. It stays null until login or
     * storeData(resetErrors=true) creates it, and addError ignores errors while it is null.
     * loadProjectData also passes it to poiService.loadProjectSettings.
     */
    public List<Throwable> errors;

    /**
     * Only stores the collaborators; no network or storage work happens until a method is called.
     */
    public AuthService(Context context, AuthApi authApi, AuthServiceFitness authApiSimple, ShopApi shopApi, AdService adService, AdManager adUtils, ProjectApi projectApi, RefreshTokenApi refreshTokenApi,
                       ProfileApi profileApi, DeviceManager deviceApi, PusherManager pusherClient, AuthDataStore authDataStore, AuthInterceptor authInterceptor,
                       PreferenceStore prefs,
                       ProfileStore prefsDb,
                       ApiPatchUtils apiUtils,
                       CountrySettings language,
                       DeviceUuid deviceUuidFactory,
                       UserSettings2 settings, PoiService poiService, IntegrationsApi integrationsApi, HealthApi healthApi) {

        this.context = context;
        this.authApi = authApi;
        this.authApiSimple = authApiSimple;
        this.adService = adService;
        this.adUtils = adUtils;
        this.shopApi = shopApi;
        this.projectApi = projectApi;
        this.refreshTokenApi = refreshTokenApi;
        this.profileApi = profileApi;
        this.deviceApi = deviceApi;
        this.pusherClient = pusherClient;
        this.authDataStore = authDataStore;
        this.authInterceptor = authInterceptor;
        this.prefs = prefs;
        this.prefsDb = prefsDb;
        this.apiUtils = apiUtils;
        this.language = language;
        this.deviceUuidFactory = deviceUuidFactory;
        this.settings = settings;
        this.poiService = poiService;
        this.integrationsApi = integrationsApi;
        this.healthApi = healthApi;
    }

    /**
     * Uses the country project from DbRepository when the profile has a country and the lookup
     * gives a non-empty value. Otherwise it returns an empty string if skipDefaultProject is set,
     * or else the fixed default project id. For example, a profile with no country always gets one
     * of the two fallbacks.
     */
    private String getCountryProject(Profile me, boolean includeCountry) {
        String countryProject = null;
        if (me != null && !EmptyChecks.isEmptyString(me.country)) {
            countryProject = DbRepository.getCountryProject(me.country);
            if (!EmptyChecks.isEmptyString(countryProject) && !EmptyChecks.isEmptyString(countryProject)) {
                return countryProject;
            }
        }
        return BooleanConstants.skipDefaultProject ? "" : "prj::00000000-0000-0000-0000-000000000000";
    }


    /**
     * Only ApiException is caught and logged here, so other exceptions reach the caller. On
     * failure the value stays null.
     */
    private String loadMagiclineChallengeImage(boolean saveToPrefs) {
        String value = null;
        try {
            ChallengeImageResponse response = profileApi.loadMagiclineChallengeImage().data;
            if (response != null) {
                value = response.challenge_image;
            }
        } catch (ApiException e) {
            Log.d("DBG.ProfileService", "loadMagiclineChallengeImage", e);
        }
        if (saveToPrefs) {
            // Writes only when the stored value differs. A failed request gives null, which also
            // replaces a previously stored value.
            if (!Equality.equalStrings(prefs.getMagiclineYear(), value)) {
                prefs.setMagiclineYear(value);
            }
        }
        return value;
    }

    /**
     * A failed request yields null, and a stored referral code is then cleared as well. me must be
     * non-null whenever the code changes, because its pendingUpdateUser flag is set then.
     */
    private void loadMagiclineReferralCodes(Profile me) {
        ReferralCodesResponse response = safeApiCall(() -> profileApi.loadMagiclineReferralCodes().data);
        String code = response != null ? response.code : null;
        if (!Equality.equalStrings(settings.getUser().getReferralCode(), code)) {
            settings.getUser().setReferralCode(code);
            me.pendingUpdateUser = true;
        }
    }

    /**
     * Catches every Exception, including runtime ones, records it through addError and returns
     * null. Callers cannot tell a failed call from a call whose data was null.
     */
    private <T> T safeApiCall(Callable<T> call) {
        T result = null;
        try {
            result = call.call();
        } catch (Exception apiException) {
            addError(apiException);
        }
        return result;
    }

    /**
     * Does nothing for a null response. The login flag skips saveLoginData, so login(request,
     * true) and register only set up the in-memory auth, while login(request, false) also persists
     * the login data with the country project.
     */
    private void storeData(LoginResponse loginResponse, LoginRequest loginRequest, boolean login, boolean resetErrors) {
        if (loginResponse != null) {
            if (resetErrors) {
                errors = new ArrayList<>();
            }
            Profile me = loginResponse.profile;
            String countryProject = getCountryProject(me, true);
            // The app project is passed as an empty string here. Only the token and the country
            // project come from the response.
            initAuth(loginResponse.token, loginRequest, countryProject, "");
            if (!login) {
                prefs.saveLoginData(loginResponse, me, countryProject, null, language);
            }
        }
    }

    public void addError(Throwable error) {
        if (error != null && errors != null) {
            errors.add(error);
        }
    }

    /**
     * Sends the stored username and current password together with the new one. Only if the call
     * returns normally is the saved login request replaced, keeping the stored token, so that
     * loginSilently then uses the new password.
     */
    public String changePassword(String password) {
        ApiResponse result = authApi.changePassword(new AuthApi.ChangePasswordRequest(authDataStore.getUsername(), "prj::00000000-0000-0000-0000-000000000000", authDataStore.getPassword(), password));
        authDataStore.saveLoginRequest(new LoginRequest(authDataStore.getUsername(), password, null, authDataStore.getToken()));
        return result.message;
    }

    /**
     * An empty poi id answers false without a request. The shopping filter is TRUE only when
     * shopping is enabled, and null otherwise. A failed call gives null, which counts as no
     * courses.
     */
    public boolean coursesExist(String poi_id) {
        if (EmptyChecks.isEmptyString(poi_id)) {
            return false;
        }
        Boolean shopping = settings.isShoppingEnabled() ? Boolean.TRUE : null;
        Integer result = safeApiCall(() -> healthApi.getCourses(poi_id, shopping).data);
        return result != null && result > 0;
    }

    public AuthDataStore getAuthDataStore() {
        return authDataStore;
    }

    public IntegrationsApi getIntegrationsApi() {
        return integrationsApi;
    }

    /**
     * Identifies the device by the uuid from deviceUuidFactory.
     */
    public String getOrCreateDevice(String accountId) {
        return deviceApi.getOrCreateDevice(context, accountId, deviceUuidFactory.getUuid(), true);
    }

    public ProjectApi getProjectApi() {
        return projectApi;
    }

    /**
     * 4412 is tested first, so an error 4412 that comes with status 401 refreshes the token
     * instead of logging out. Any other 401 status, or error 4400, triggers a full logout with a
     * restart.
     */
    @Override
    public void handleApiException(int error, int status) {
        if (error == 4412) {
            refreshToken();
        } else if (status == 401 || error == 4400) {
            logout(context, false, true, true, true, true);
        }
    }

    /**
     * Updates the interceptor before the push client and the stored request, so requests issued
     * next already carry the new token and project.
     */
    public void initAuth(String token, LoginRequest loginRequest, String countryProject, String appProject) {
        authInterceptor.update(token, countryProject);
        authInterceptor.setAppProject(appProject);
        pusherClient.setAccessToken(token);
        authDataStore.saveLoginRequest(loginRequest);
    }

    /**
     * Returns the link response without storing its token; callers must call initAuth themselves
     * if they want it applied.
     */
    public LoginResponse linkAccounts(String userId, String fbToken, String facebookId) {
        LoginResponse data =
            authApi.linkFacebookAccount(apiUtils.requestFromObject(new AuthApi.LinkAccountsRequest(userId, "prj::00000000-0000-0000-0000-000000000000", fbToken, facebookId))).data;
        return data;
    }

    /**
     * Passes no profile, so no pendingUpdateUser flag is set. It saves the settings when the flag
     * changes.
     */
    public boolean loadAndSaveOpenFees() {
        return loadOpenFees(settings, null, true);
    }

    /**
     * A disabled bodycheck, a failed fetch or an empty list all store null. With health score
     * enabled, null is reported as a score of 0.0, and onHealthScoreChanged runs only if
     * updateHealthScore says the value changed.
     */
    public void loadBodycheck() {
        BodyScale lastBodycheck = null;

        if (settings.getAppConfig().enableBodycheck()) {
            List<BodyScale> items = safeApiCall(() -> healthApi.getBodycheckLastItem("profile,created,_id,weight," +
                "free_fat_mass,fm_fat_mass,percentage_body_fat,skeletal_muscle_mass,total_body_water,health_score," +
                "leftArmFatMassRadar,rightArmFatMassRadar,trunkFatMassRadar,leftLegFatMassRadar,rightLegFatMassRadar," +
                "body_type_analysis_axis_x,body_type_analysis_axis_y,right_arm_lean_mass,left_arm_lean_mass,trunk_lean_mass,right_leg_lean_mass,left_leg_lean_mass," +
                "right_arm_fat_mass,left_arm_fat_mass,trunk_fat_mass,right_leg_fat_mass,left_leg_fat_mass,lean_mass," +
                "protein_mass,bacal_metabolic_rate,body_mass_index,muscle_mass_assessment,biological_age,smm_standardization,user_height," +
                "fat_mass_normal_range_lower_limit,fat_mass_normal_range_upper_limit,protein_normal_range_lower_limit," +
                "protein_normal_range_upper_limit,ecw_normal_range_lower_limit,ecw_normal_range_upper_limit,icw_range_lower,icw_range_upper").data);

            if (!EmptyChecks.isEmptyCollection(items)) {
                lastBodycheck = items.get(0);
            }
        }
        settings.getUser().setBodycheck(lastBodycheck);
        if (settings.isHealthScoreEnabled()) {
            if (settings.getStudioSettings().updateHealthScore(lastBodycheck == null ? 0.0F : lastBodycheck.health_score)) {
                settings.onHealthScoreChanged();
            }
        }

    }

    /**
     * Returns false without any request when me is null. For each booking with a non-empty id it
     * fetches the suspensions one by one. A failed fetch leaves idlePeriods null, and the contract
     * id is set only on a list that arrived.
     */
    public boolean loadMagiclineMembership(Profile me, UserSettings2 userSettings) {
        if (me == null) {
            return false;
        }

        List<Booking2> bookings =
                safeApiCall(() -> profileApi.loadMagiclineMembership().data);

        if (!EmptyChecks.isEmptyCollection(bookings)) {
            for (Booking2 booking : bookings) {
                if (EmptyChecks.isEmptyString(booking.id)) {
                    continue;
                }
                IdlePeriodList idlePeriods =
                        safeApiCall(() -> profileApi.loadMagiclineSuspensions(booking.id).data);
                booking.idlePeriods = idlePeriods;
                if (idlePeriods != null) {
                    idlePeriods.setContractId(booking.id);
                }
            }
        }
        // The list is stored even when it is null, for instance after a failed request. The return
        // value reflects only whether updateMagiclineMemberships reported a change.
        me.setMagiclineMemberships(bookings);
        if (userSettings.getUser().updateMagiclineMemberships(me)) {
            me.pendingUpdateUser = true;
            return true;
        }
        return false;
    }

    /**
     * A failed request gives null, which counts as no unpaid fees. A stored true flag can
     * therefore flip to false: stored true, call fails, flag set false, return true. It returns
     * true only on a change; me may be null, and store controls saving.
     */
    public boolean loadOpenFees(UserSettings2 userSettings, Profile me, boolean store) {
        Integer openFeesCount = safeApiCall(() -> shopApi.getOpenFeesCount(ProjectManager.APP_PROJECT).data);
        boolean unpaidFees = openFeesCount != null && openFeesCount > 0;

        if (userSettings.getUser().hasOpenFees() != unpaidFees) {
            userSettings.getUser().setOpenFees(unpaidFees);
            if (store) {
                userSettings.save();
            }
            if (me != null) {
                me.changedMembershipFees = true;
                me.pendingUpdateUser = true;
            }
            return true;
        }
        return false;
    }

    /**
     * Skipped for an empty profile id and whenever enableMagicline is on. A failed fetch hands
     * null to storePrivateData, which clears the bank account and the passport number without
     * saving the settings.
     */
    public void loadPrivateData(String profileId) {
        if (EmptyChecks.isEmptyString(profileId)) {
            return;
        }
        if (settings.getAppConfig().enableMagicline()) {
            return;
        }

        CustomerProfile cp = safeApiCall(() -> profileApi.getPrivateInfo(profileId, "bank_accounts,passport_number").data);
        storePrivateData(cp, false, true);
    }

    /**
     * The enableMagicline branch loads memberships, referral codes and the challenge image, and
     * puts the image text into the result. The other branch loads only open fees and returns an
     * empty TextHolder. Shop payments load in both cases, without saving.
     */
    public TextHolder loadProfileRelatedData(UserSettings2 userSettings, Profile me, String userId, boolean store) {
        TextHolder result = new TextHolder();
        if (userSettings.getAppConfig().enableMagicline()) {
            loadMagiclineMembership(me, userSettings);
            loadMagiclineReferralCodes(me);
            result.setText(loadMagiclineChallengeImage(store));
        } else {
            loadOpenFees(userSettings, me, false);
        }
        loadShopOpenPayments(userSettings, me, false);
        return result;
    }

    /**
     * skip returns an empty result without any requests. Otherwise the app project is resolved
     * from the preferences and the country project. A failure fetching project data leaves project
     * null and adds to errors before the settings load runs.
     */
    public ProjectSettingsLoadResult loadProjectData(boolean skip, String countryProject, String language) {
        if (skip) {
            return new ProjectSettingsLoadResult();
        }

        String appProject = ProjectManager.getAppProject(prefs, countryProject);
        ProjectSettingsLoadResult projectData = new ProjectSettingsLoadResult();
        projectData.project = safeApiCall(() -> projectApi.getProjectData(appProject, PoiService.getProjectFields(language)).data);

        poiService.loadProjectSettings(language, appProject, projectApi, authDataStore, settings, integrationsApi, prefs, prefsDb, projectData, true, errors);
        // The cache is cleared only when loading the settings marked the user data as stale.
        if (projectData.pendingUpdateUserData) {
            settings.clearCache();
        }

        // Popups are configured from the project settings just loaded, so this must follow
        // loadProjectSettings.
        adUtils.setEnablePopups(settings.getProjectSettings());
        ProjectSettingsLoadJob.fetchAds(adUtils, settings.getAppConfig().enablePopups(), adService, new AdResult());

        return projectData;
    }

    /**
     * Public entry that uses the service's own settings, sets no profile flags and saves the
     * settings on a change.
     */
    public boolean loadShopOpenPayments() {
        return loadShopOpenPayments(settings, null, true);
    }

    /**
     * A null request returns null. Exceptions from authApiSimple.login are not caught. errors is
     * recreated only after that call returns, and storeData is told not to reset it again.
     */
    public LoginResponse login(LoginRequest loginRequest, boolean keepAuthData) {
        if (loginRequest == null) {
            return null;
        }

        LoginResponse response = authApiSimple.login(loginRequest);
        errors = new ArrayList<>();
        if (response == null) {
            return null;
        }

        storeData(response, loginRequest, keepAuthData, false);
        // The device id is discarded. A failure here only adds to the errors list that is attached
        // to the response.
        safeApiCall(() -> getOrCreateDevice(response.getProfileId()));
        response.errors = errors;

        return response;
    }

    /**
     * When keepAuthData is false, me must be non-null, because me.poi and me._id are read. The
     * bodycheck load passes storePoints false, so onHealthScoreChanged is not called from this
     * path even if the score changes.
     */
    public void loginFitness(boolean keepAuthData, LoginResponse result, Profile me, String countryProject, Project projectData) {
        if (!keepAuthData) {
            // The studio id is passed in the userId position of loadProfileRelatedData.
            loadProfileRelatedData(settings, me, settings.getStudioSettings().getStudioId(), true);
            // check whether the user's studio offers courses
            settings.getUser().setCoursesExist(coursesExist(me.poi));
            // load bodycheck data
            loadBodycheck(me._id, true, true, null, false);
            loadPrivateData(me._id);
        }

        settings.applyLogin();
        settings.notifyChanged();
        // Settings are applied and listeners notified before the login is persisted with the
        // flags.
        prefs.saveLoginWithFlags(result, me, keepAuthData, countryProject, projectData, language);
    }

    /**
     * Tries the stored username and password first, then a stored Facebook token. A request with
     * no password but an existing session id returns quietly. Any login failure propagates from
     * login.
     */
    public void loginSilently(boolean logout) {
        LoginRequest loginRequest = authDataStore.getLoginRequest();

        if (loginRequest != null) {
            if (!EmptyChecks.isEmptyString(loginRequest.username) && !EmptyChecks.isEmptyString(loginRequest.password)) {
                login(loginRequest, false);
                return;
            }
            if (!EmptyChecks.isEmptyString(loginRequest.facebookAccessToken)) {
                login(new LoginRequest(loginRequest.facebookAccessToken), false);
                return;
            }
            // no password, but a stored token is still available
            if (EmptyChecks.isEmptyString(loginRequest.password) && !EmptyChecks.isEmptyString(prefs.getSessionId())) {
                return;
            }
        }
        // Logging off all devices happens before logout, since logout with
        // dropRetrofitAuthentication clears the interceptor and later requests would lack the
        // token.
        if (logout) {
            safeApiCall(() -> deviceApi.logoffAllDevices(deviceUuidFactory.getUuid(), prefs.getProfileId()));
            // do logout
            logout(context, false, true, true, true, true);
        }
        //throw unauthorized
        ApiResponse response = new ApiResponse();
        // Reached whenever no silent login applied, whether or not logout ran, so callers always
        // get an ApiException with this code.
        response.code = 4403;
        throw new ApiException(response);
    }

    /**
     * The push client, auth store, country, settings, user tables, the Facebook session,
     * notifications and the analytics user are always reset. The flags only control the
     * interceptor, the preference flags and the restart. dropLocalDatabase gates only
     * prefs.setFlags, not the table deletion.
     */
    public void logout(Context context,
                       boolean askToKeepData,
                       boolean dropRefreshToken,
                       boolean dropRetrofitAuthentication,
                       boolean dropLocalDatabase,
                       boolean restart) {

        pusherClient.reset();
        authDataStore.clear();
        language.clearCountry();
        if (dropRetrofitAuthentication) {
            // stop using tokens when making any http requests
            authInterceptor.clear();
        }

        settings.clear();
        // reset cached data
        DbRepository.deleteUserTables();
        FacebookHelper.logOut();
        NotificationHelper.clearAllNotifications(context);
        AnalyticsTracker.resetUser();

        if (dropLocalDatabase) {
            prefs.setFlags(askToKeepData, dropRefreshToken);
        }
        // The restart comes last so every clear above has finished first.
        if (restart) {
            // restart the app
            AppUtils.restartApp(context);
        }
    }

    /**
     * Drops only the interceptor's tokens and leaves the stored login data in place.
     */
    public void logoutInterceptor() {
        authInterceptor.clear();
    }

    /**
     * Not wrapped in safeApiCall, so a failed refresh throws to the caller. Both tokens are
     * written with apply, which saves asynchronously, before the interceptor and the push client
     * switch to the new access token.
     */
    public void refreshToken() {
        LoginResponse loginResponse = refreshTokenApi.refreshToken().data;
        // replace the token
        prefs.edit().putString("AUTH_TOKEN", loginResponse.authentication)
            .putString("AUTH_REFRESH_TOKEN", loginResponse.refreshToken)
            .apply();
        authInterceptor.setAccessToken(loginResponse.authentication);
        pusherClient.setAccessToken(loginResponse.authentication);
    }

    /**
     * Auth is set up only for a confirmed user, with errors reset and no saveLoginData. An
     * unconfirmed registration returns its data without touching the auth state.
     */
    public LoginResponse register(SocialLoginRequest registerRequest) {
        String appProject = ProjectManager.getAppProject(prefs);
        AuthApi.RegisterRequest r = new AuthApi.RegisterRequest(registerRequest.username,
            registerRequest.password, registerRequest.providerEmail, appProject, registerRequest.profile, registerRequest.provider,
            registerRequest.providerToken, null, registerRequest.birthDate, registerRequest.extra);
        ApiResponse<LoginResponse> registerResponse = authApi.register(r, appProject);

        if (registerResponse.data != null && registerResponse.data.isUserConfirmed()) {
            storeData(registerResponse.data, registerRequest, true, true);
        }
        return registerResponse.data;
    }

    /**
     * Uses the constant app project rather than the one resolved from preferences, and does not
     * store the returned token.
     */
    public LoginResponse registerWithFacebook(String fbToken, UserProfile2 userProfile) {
        String appProject = ProjectManager.APP_PROJECT;
        LoginResponse registerResponse =
            authApi.registerWithFacebook(apiUtils.requestFromObject(new AuthApi.FacebookRegisterRequest(fbToken, appProject, userProfile.getProfileData())), appProject).data;
        return registerResponse;
    }

    /**
     * Clears the auth store after the request returns. It uses the server message when present and
     * the password_reset string otherwise.
     */
    public String resetPassword(String username) {
        String appProject = ProjectManager.getAppProject(prefs);
        ApiResponse apiResponse = authApi.resetPassword(new AuthApi.ForgottenPasswordRequest(username, appProject), appProject);

        authDataStore.clear();
        return apiResponse != null && apiResponse.message != null ? apiResponse.message : context.getString(R.string.password_reset);
    }

    /**
     * Returns the username_forgotten string rather than the username itself, and null when no
     * username came back. The auth store is cleared after the request returns.
     */
    public String retrieveUsername(String email) {
        RetrieveUsernameResponse data =
            authApi.retrieveUsername(new AuthApi.RetrieveUsernameRequest(email, "prj::00000000-0000-0000-0000-000000000000", null))
                .data;

        authDataStore.clear();

        if (data != null && data.username != null) {
            return context.getString(R.string.username_forgotten);
        }
        return null;
    }

    public void saveAuthData(AuthDataStore.AuthData data) {
        authDataStore.save(data);
    }

    /**
     * A null profile or one without a default bank account clears the stored account. The passport
     * is updated only with storePassport, and saved only with save and only when it differs.
     */
    public void storePrivateData(CustomerProfile cp, boolean save, boolean storePassport) {
        BankAccount ba = cp != null ? cp.getDefaultBankAccount() : null;
        if (ba == null) {
            authDataStore.clearBankAccount(true);
        } else {
            authDataStore.saveBankAccount(ba, true);
        }
        if (storePassport) {
            String passport = cp != null ? cp.passport_number : null;
            if (!Equality.equalStrings(settings.getUser().getPassportNumber(), passport)) {
                settings.getUser().setPassportNumber(passport);
                if (save) {
                    settings.save();
                }
            }
        }
    }

    /**
     * Uses the given editor or a new one, and applies it once at the end so every key change lands
     * together. A language change drops the news, event, POI and tag categories, and a studio
     * change drops the course categories.
     */
    public void updateProfile(Profile me, boolean pendingTopics, boolean hasMagicline, SharedPreferences.Editor edit) {
        if (edit == null) {
            edit = prefs.edit();
        }
        if (!Equality.equalStrings(settings.getUser().getLanguage(), me.language)) {
            edit
                .remove("CATEGORIES_NEWS")
                .remove("CATEGORIES_EVENTS")
                .remove("CATEGORIES_POI")
                .remove("CUSTOM_TAGS");
        }
        if (!Equality.equalStrings(settings.getStudioSettings().getStudioId(), me.getSafeSettings().getStudioId())) {
            edit.remove("CATEGORIES_COURSES");
        }

        // Only a country change, with countryProjectsEnabled, recomputes the project. If it
        // differs from the interceptor's current project, all devices are logged off and push
        // topics are subscribed again for the first device returned.
        if (BooleanConstants.countryProjectsEnabled) {
            if (!Equality.equalStrings(settings.getUser().getCountry(), me.getCountry())) {
                String project = getCountryProject(me, false);
                if (!Equality.equalStrings(authInterceptor.project, project)) {
                    List<BaseIdModel> devices = deviceApi.logoffAllDevices(deviceUuidFactory.getUuid(), me.getId());
                    //we will have to subscribe again
                    edit.remove("TOPICS_SUBSCRIPTION_TIME");
                    if (!EmptyChecks.isEmptyCollection(devices)) {
                        String deviceId = devices.get(0)._id;
                        edit.putString("API_DEVICE_ID", deviceId);
                        // The subscription time key is written only on success; otherwise it stays
                        // removed, so the topics read as unsubscribed.
                        if (deviceApi.subscribeToPNs(deviceId)) {
                            edit.putLong("TOPICS_SUBSCRIPTION_TIME", 1);
                        }
                    }
                }
                if (project != null) {
                    edit.putString("COUNTRY_PROJECT", project);
                    authInterceptor.setProject(project);
                }
            }
        }
        // Settings take the profile only after the cache keys above were compared against their
        // old values.
        settings.updateFromProfile(me, pendingTopics, hasMagicline);
        language.setCountry(prefs, me.getCountry());
        edit.putString("LS_COUNTRY", me.getCountry());
        edit.apply();
    }

    /**
     * Without a shop, or when the request fails or returns zero, openPayments is false, so a
     * stored true flag is cleared. It returns true only when the flag changed.
     */
    private boolean loadShopOpenPayments(UserSettings2 userSettings, Profile me, boolean store) {
        boolean openPayments = false;

        if (userSettings.hasShop()) {
            Integer result = safeApiCall(() -> shopApi.hasShopOpenPayments().data);
            openPayments = !EmptyChecks.isNullOrZero(result);
        }

        if (userSettings.getUser().hasShopOpenPayments() != openPayments) {
            userSettings.getUser().setShopOpenPayments(openPayments);
            if (store) {
                userSettings.save();
            }
            if (me != null) {
                me.changedShopOpenPayments = true;
                me.pendingUpdateUser = true;
            }
            return true;
        }
        return false;
    }

    /**
     * A scale passed in is used instead of fetching. With bodycheck disabled the scale is forced
     * to null even if one was given. The measurement is fetched only with loadMeasurement, and a
     * failure leaves it null.
     */
    public void loadBodycheck(String userId, boolean loadBodycheck, boolean loadMeasurement, BodyScale scale, boolean storePoints) {
        Measurement newMeasurement = null;
        if (loadMeasurement) {
            List<Measurement> measurements = safeApiCall(() -> profileApi.getBodyMeasurement(userId, "weight", 1, 1).data);
            if (!EmptyChecks.isEmptyCollection(measurements)) {
                newMeasurement = measurements.get(0);
            }
        }

        if (settings.getAppConfig().enableBodycheck()) {
            if (loadBodycheck && scale == null) {
                List<BodyScale> items = safeApiCall(() ->healthApi.getBodycheckLastItem("profile,created,_id,weight," +
                    "free_fat_mass,fm_fat_mass,percentage_body_fat,skeletal_muscle_mass,total_body_water,health_score," +
                    "leftArmFatMassRadar,rightArmFatMassRadar,trunkFatMassRadar,leftLegFatMassRadar,rightLegFatMassRadar," +
                    "body_type_analysis_axis_x,body_type_analysis_axis_y,right_arm_lean_mass,left_arm_lean_mass,trunk_lean_mass,right_leg_lean_mass,left_leg_lean_mass," +
                    "right_arm_fat_mass,left_arm_fat_mass,trunk_fat_mass,right_leg_fat_mass,left_leg_fat_mass,lean_mass," +
                    "protein_mass,bacal_metabolic_rate,body_mass_index,muscle_mass_assessment,biological_age,smm_standardization,user_height," +
                    "fat_mass_normal_range_lower_limit,fat_mass_normal_range_upper_limit,protein_normal_range_lower_limit," +
                    "protein_normal_range_upper_limit,ecw_normal_range_lower_limit,ecw_normal_range_upper_limit,icw_range_lower,icw_range_upper").data);
                if (!EmptyChecks.isEmptyCollection(items)) {
                    scale = items.get(0);
                }
            }

        } else {
            scale = null;
        }

        settings.getUser().setBodycheckData(scale, newMeasurement);
        // The operands are evaluated left to right, so updateHealthScore already stores a changed
        // score before storePoints is checked. storePoints false only suppresses the
        // onHealthScoreChanged notification.
        if (scale != null && settings.isHealthScoreEnabled() && settings.getStudioSettings().updateHealthScore(scale.health_score) && storePoints) {
            settings.onHealthScoreChanged();
        }
    }
}
