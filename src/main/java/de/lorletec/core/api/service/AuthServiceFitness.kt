/*
 * Logs in through the auth API, then patches the new profile with country, studio and
 * professional-selection changes in one request. login picks the endpoint from the request.
 * patchProfileOnLogin gathers PatchOperations from its own checks and from
 * ProfessionalsService.patchOnLogin before sending them.
 */
package de.lorletec.core.api.service

import app.callback.UserSettings2
import app.eventindex.BooleanConstants
import app.model2.LoginBody
import app.action.PatchOperation
import app.patch.ApiPatchUtils
import app.util2.Equality
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.interfaces.AuthApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.model.LoginResponse
import de.lorletec.core.model.user.Profile
import user.model.LoginRequest

class AuthServiceFitness(private val authApi: AuthApi, private val profileApi: ProfileApi,
                         private val settings: UserSettings2, private val apiUtils: ApiPatchUtils) {

    companion object {
        private const val TAG = "DBG.AuthServiceFitness"
        private const val DEBUG = false
    }

    fun login(data: LoginRequest): LoginResponse {
        val project = ProjectManager.APP_PROJECT
        // Order matters: loginType 2 wins over a Facebook token, and username/password login is
        // the fallback. Every call passes the app project, and the response data must be a
        // LoginResponse or the cast throws.
        return when {
            data.loginType == 2 -> {
                authApi.loginLucy(LoginBody(data.username, data.password, data.is_confirm), project)
                        .data as LoginResponse
            }
            !data.facebookAccessToken.isNullOrEmpty() -> {
                authApi.loginWithFacebook(AuthApi.FacebookRequest(data.facebookAccessToken, project), project)
                        .data as LoginResponse
            }
            else -> {
                authApi.login(AuthApi.LoginRequest(data.username, data.password, data.start_code, project), project)
                        .data as LoginResponse
            }
        }
    }

    /**
     * Patches the profile with studio_id and country information.
     * It is part of the login process.
     * @param profile
     * *
     * @param studioId
     * *
     * @param token
     */
    fun patchProfileOnLogin(profile: Profile, studioId: String?, token: String) {
        val patchModels = ArrayList<PatchOperation>()

        val country = "de"
        var updateCountry = false
        // The country is replaced only when no studio id was given.
        if ((studioId.isNullOrEmpty()) && country.isNotEmpty()) {
            patchModels.add(PatchOperation.replace("country", country))
            updateCountry = true
        }

        var updateStudioId = false
        // A studio change is added only when the profile's poi matches none of the configured
        // locations and exactly one location exists; that location becomes the new studio.
        if (BooleanConstants.flag05 && !profile.poi.isNullOrEmpty()) {
            val userStudios = settings.styleSettings.poiLocations
            if (userStudios != null && userStudios.isNotEmpty()) {
                val studioId = userStudios.find { Equality.equalNonEmpty(profile.poi, it) }
                if (null == studioId && userStudios.size == 1) {
                    updateStudioId = true
                    ApiPatchUtils.addStudioIdChanges(patchModels, userStudios.first(), true)
                }
            }
        }

        ProfessionalsService.patchOnLogin(profile, patchModels)

        // Nothing is sent when no check produced an operation. After a successful update, only the
        // fields this method patched are copied back from the response; patchOnLogin has already
        // changed the professional selection locally.
        if (!patchModels.isEmpty()) {
            val updated = profileApi.updateOnLogin(
                    profile.id,
                    apiUtils.requestFromObject(patchModels),
                    token).data as Profile?
            if (updated != null) {
                if (updateStudioId) {
                    profile.updatePoi(updated.poi, updated.share_data_to_gym)
                }
                if (updateCountry) {
                    profile.country = updated.country
                }
            }
        }
    }
}
