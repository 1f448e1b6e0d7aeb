/*
 * Runs a login as a lifecycle-bound job and returns a LoginResult. The login data comes either
 * from a LoginResponse passed in or from authService.login with the credentials set by the chained
 * with… methods. completeLogin stores the profile and token in fields. Unless the debug flag is
 * set, it then runs project auth init and optional POI loading concurrently, patches the profile,
 * updates settings, loads project data and a device, and finally saves prefs. The debug path
 * instead writes ids and tokens to prefs in persistLogin. The lateinit fields must be filled by
 * completeLogin and initAuthWithProject before the later steps read them.
 */
package de.lorletec.core.jobs.auth

import android.content.SharedPreferences

import androidx.lifecycle.LifecycleOwner

import de.lorletec.BaseApp
import de.lorletec.api.ApiException
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.interfaces.PoiApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.AuthServiceFitness
import de.lorletec.core.api.service.ProfessionalsService
import de.lorletec.core.model.LoginResponse
import de.lorletec.core.model.References
import de.lorletec.core.model.user.Profile

import user.model.LoginRequest
import app.callback.UserSettings2
import app.cache2.CacheManager
import app.eventindex.BooleanConstants
import app.nav.AuthDataStore
import app.nav.SettingsManager
import app.patch.ApiPatchUtils
import app.util2.Equality

import javax.inject.Provider

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

import org.joda.time.DateTime

class LoginJob2(lifecycleOwner: LifecycleOwner) : LifecycleJob<LoginResult>(lifecycleOwner) {

    @Inject
    lateinit var settings: UserSettings2

    /**
     * Set from loginResponse.token in completeLogin; initAuthWithProject, patchProfileOnLogin and
     * persistLogin read it.
     */
    private lateinit var authToken: String

    /**
     * Set in completeLogin; persistLogin may replace it with the profile returned by
     * updateWithToken.
     */
    private lateinit var profile: Profile
    private var country: String? = null
    /**
     * Assigned only in initAuthWithProject, so completeLogin must await that call before reading
     * it.
     */
    private lateinit var countryProject: String

    /**
     * Filled by loadSettings when no POI selection is needed; otherwise savePrefs creates one from
     * prefs.edit().
     */
    private var prefsEditor: SharedPreferences.Editor? = null

    private var email: String? = null
    private var username: String? = null
    private var password: String? = null
    private var stayLoggedIn: Boolean = false
    private var biometryEnabled: Boolean = false
    /**
     * When set, execute skips the network login and goes straight to completeLogin.
     */
    private var loginResponse: LoginResponse? = null

    @Inject
    lateinit var authDataStore: AuthDataStore

    @Inject
    lateinit var authService: AuthServiceFitness

    @Inject
    lateinit var authServiceMain: AuthService

    @Inject
    lateinit var poiApi: PoiApi

    @Inject
    lateinit var profileApi: ProfileApi

    @Inject
    lateinit var projectApi: ProjectApi

    @Inject
    lateinit var cache: CacheManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var apiUtils: Provider<ApiPatchUtils>

    companion object

    /**
     * Takes the username from the response, so a later withUsername call overrides it.
     */
    fun withLoginResponse(loginResponse: LoginResponse): LoginJob2 {
        this.loginResponse = loginResponse
        this.username = loginResponse.username()
        return this
    }

    /**
     * An empty string is stored as null, so empty and missing input build the same LoginRequest.
     */
    fun withEmail(email: String?): LoginJob2 {
        if (email != null && email.isEmpty()) {
            this.email = null
            return this
        }
        this.email = email
        return this
    }

    fun withPassword(password: String?): LoginJob2 {
        if (password != null && password.isEmpty()) {
            this.password = null
            return this
        }
        this.password = password
        return this
    }

    fun withUsername(username: String?): LoginJob2 {
        if (username != null && username.isEmpty()) {
            this.username = null
            return this
        }
        this.username = username
        return this
    }

    fun withBiometry(enabled: Boolean): LoginJob2 {
        this.biometryEnabled = enabled
        return this
    }

    /**
     * Reuses the editor from loadSettings if one exists, stamps the load time, applies it, drops
     * stored biometric data when biometry is off, and commits.
     */
    private fun savePrefs() {
        if (prefsEditor == null) {
            prefsEditor = prefs.edit()
        }
        // after a successful authentication: update prefs
        prefsEditor?.putLong("COUNTRY_LANG_LOADED", DateTime.now().millis)
        prefs.applyEditor(false, prefsEditor)

        // if biometry is not enabled -> remove encrypted data
        if (!biometryEnabled) {
            prefsEditor?.remove("BIOMETRY_ENC")
        }
        prefsEditor?.commit()

        // In POI selection mode a previously chosen workout POI is cleared so it is not carried
        // into this session.
        if (BooleanConstants.poiSelectionMode && !Equality.equalStrings(settings.workoutData.poiId, "")) {
            settings.workoutData.poiId = ""
        }
    }

    // run loadPoi in parallel
    private fun launchPoiSelection(scope: CoroutineScope): Deferred<Unit>? {
        // Returns null, leaving nothing to await, when the profile has no POI, in beta builds, or
        // when the style requires the user to pick a POI.
        return if (profile.poi.isNullOrEmpty() || BaseApp.isBetaBuild()) {
            null
        } else if (BooleanConstants.poiSelectionMode && settings.getStyle().isPoiSelectionRequired()) {
            null
        } else {
            // launch pois loading
            scope.async { loadPoi() }
        }
    }

    private fun loadPoi() {
        // An ApiException gives a null POI, so the reference is cleared and the login continues;
        // other exceptions propagate.
        val poi = try {
            poiApi.get(profile.poi, "project,sub_project,sub_sub_project").data
        } catch (e: ApiException) {
            null
        }
        // References are created on demand so the assignment below cannot hit a null container.
        if (profile.references == null) {
            profile.references = References()
        }
        profile.references.poi = poi
    }

    private fun initAuthWithProject(args: LoginRequest, profile: Profile) {
        val countries = cache.fetchCountries()
        // Picks the first cached country whose code matches the profile country and has a
        // non-empty projectId; with no country or no such match, APP_PROJECT is used.
        if (!country.isNullOrEmpty()) {
            countryProject = countries.firstOrNull {
                Equality.equalNonEmpty(it.code, country) && it.projectId?.isNotEmpty() == true
            }?.projectId ?: ProjectManager.APP_PROJECT
        } else {
            countryProject = ProjectManager.APP_PROJECT
        }
        this.settings.setProfile(profile)
        // The professionals project is passed only when settings report professional mode;
        // otherwise initAuth gets null.
        val project = if (this.settings.isProfessionalEnabled()) ProfessionalsService.appProject() else null
        authServiceMain.initAuth(authToken, args, countryProject, project)
    }

    private suspend fun completeLogin(loginResponse: LoginResponse, scope: CoroutineScope, args: LoginRequest): LoginResult {
        val profile = loginResponse.profile
        // A response without a profile fails at once, before any field is set.
        if (profile == null) {
            return LoginResult(false)
        }
        this.profile = profile
        this.authToken = loginResponse.token

        // With the debug flag set, the login is persisted directly and every later step is
        // skipped.
        if (BaseApp.getDebugFlag()) {
            persistLogin(loginResponse, args)
            return LoginResult(true)
        }
        country = profile.country

        // kick off init auth with project country
        val initAuthRequest = scope.async { initAuthWithProject(args, profile) }

        // kick off poi selection (if needed)
        val deferredNeedSelectPoi: Deferred<Unit>? = launchPoiSelection(scope)
        // Later steps read countryProject and profile.references, so both concurrent tasks must
        // finish here.
        awaitAll(arrayOf(initAuthRequest, deferredNeedSelectPoi))

        // Started in the scope but awaited at once, so the patch runs strictly after auth init.
        scope.async { authService.patchProfileOnLogin(profile, country, authToken) }.await()

        // update the settings manager with the user and profile
        this.settings.updateUserProfile(loginResponse.user, profile)

        // check if user needs to select POI
        val needSelectPoi = profile.needSelectPoiAtLogin(this.settings)

        // load project data
        val loadProjectData = authServiceMain.loadProjectData(needSelectPoi, countryProject, profile.poi)

        // When a POI must be selected, settings are not loaded and prefsEditor stays null for
        // savePrefs.
        if (!needSelectPoi) {
            this.prefsEditor = settingsManager.loadSettings(profile, null, true, false, false).editor
        }

        // Receives the project resolved by loadProjectData.
        authServiceMain.loginFitness(needSelectPoi, loginResponse, profile, countryProject, loadProjectData.project)

        // A device is fetched or created only when no POI selection is pending.
        if (!needSelectPoi) {
            authServiceMain.getOrCreateDevice(loginResponse.profileId)
        }
        savePrefs()
        return LoginResult(true)
    }

    /**
     * A supplied response builds its request without stayLoggedIn; otherwise a null login response
     * ends in a failed result.
     */
    override suspend fun execute(scope: CoroutineScope): LoginResult {
        if (loginResponse != null) {
            return completeLogin(loginResponse!!, scope, LoginRequest(username, password, email))
        }

        val args = LoginRequest(username, password, email, stayLoggedIn)
        val loginResult = authService.login(args)
        if (loginResult == null) {
            return LoginResult(false)
        }
        return completeLogin(loginResult, scope, args)
    }

    /**
     * Resets the profile's POI through the API when it differs, then inits auth with fixed project
     * values and stores user and profile data.
     */
    private fun persistLogin(loginResponse: LoginResponse, args: LoginRequest) {
        if (profile.poi != "---") {
            val body = apiUtils.get().requestForPoi("---")
            profile = profileApi.updateWithToken(profile.id, body, "prj::00000000-0000-0000-0000-000000000000", authToken).data!!
        }
        authServiceMain.initAuth(authToken, args, "prj::00000000-0000-0000-0000-000000000000", "")
        authDataStore.setEmail(loginResponse.user.email)
        authDataStore.setUsername(loginResponse.user.username)

        // If the profile has no media, the avatar keys get null, which for
        // SharedPreferences.Editor removes them.
        val thumbOrOtherMedia = profile.media?.thumbOrOtherMedia
        val editor = prefs.edit()
            .putString("PROFILE_ID", profile.id)
            .putString("USER_ID", loginResponse.userId)
            .putString("AUTH_TOKEN", authToken)
            .putString("AUTH_REFRESH_TOKEN", loginResponse.refreshToken)
            .putString("DORVOVEX_TAGS", profile.soulmaite?.topics)
            .putString("DORVOVEX_AVATAR_CLOUD", thumbOrOtherMedia?.cloudinaryName)
            .putString("DORVOVEX_AVATAR_ID", thumbOrOtherMedia?.cloudinaryId)
            .putBoolean("DORVOVEX_HAS_AI_PROFILING", true)
        prefs.applyEditor(false, editor)
        editor.apply()
    }

}
