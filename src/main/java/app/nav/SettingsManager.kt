/*
 * Fetches the user's profile, merges its references, and pushes membership, feature, professional
 * and onboarding changes into settings, the auth interceptor and preferences. API reads go through
 * safeApiCall, which turns any thrown error into null, while profileApi.update, getOnboarding and
 * loadMembershipDetails are called directly. markMembershipSettings writes a MEMBERSHIP_SETTINGS
 * timestamp that shouldRefreshMembership consults, and loadSettings threads one
 * SharedPreferences.Editor through its writes so that commit = false leaves them for the caller.
 * Subscription bot details are fetched only for pro users and stored in prefsDb with the current
 * professional's data.
 */
package app.nav

import android.content.SharedPreferences
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import app.action.PatchOperation
import app.api.error.ApiResponse
import app.callback.Preferences
import app.callback.UserSettings2
import app.membership.toPublicProfile
import app.model3.ProfessionalProfile
import onboarding.OnboardingData
import app.patch.ApiPatchUtils
import app.patch.AuthInterceptor
import app.profile.ProfileStore
import app.pusher.PusherManager
import app.util.contextFromOwner
import app.util2.Equality
import app.util2.TextHelper
import com.bumptech.glide.Glide
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.service.ProfessionalsService
import de.lorletec.core.jobs.profile.MemberGroupsSyncJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.user.Profile
import de.lorletec.ui.ai.AiCoachHelper
import java.util.concurrent.TimeUnit

/**
 * Loads & persists project settings, profile and membership info and applies it to [UserSettings2].
 */
class SettingsManager(
    private val appContext: LifecycleOwner,
    private val settings: UserSettings2,
    private val prefs: Preferences,
    private val prefsDb: ProfileStore,
    private val apiUtils: ApiPatchUtils,
    private val projectApi: ProjectApi,
    private val profileApi: ProfileApi,
    private val pusherClient: PusherManager,
    private val authInterceptor: AuthInterceptor
) {

    /**
     * Fetches by current.id, else by profileId. With current set, a fields list is built and the
     * fetched references are merged into current before its flags are applied; without it, poi is
     * added to references and the fetched profile is used. A failed fetch returns a null profile,
     * false flags and a null editor. applyChanges only gates the settings callbacks, not the
     * flags.
     */
    fun loadSettings(
        current: Profile? = null,
        profileId: String? = null,
        applyChanges: Boolean = true,
        commit: Boolean = true,
        login: Boolean = false
    ): ProfileState {
        val result = ProfileState()
        var references: String? = null
        var fields: String? = null
        val enableMemberGroup = settings.appFeatures().enableMemeberGroup()
        if (enableMemberGroup) {
            references = "membership,membership.membership_plan,membership.periods,professional_memberships.membership_plan,professional_memberships.periods"
        }
        references = TextHelper.joinWithCommaIf(enableMemberGroup, references, "member_groups,member_groups.facilities")
        if (current == null) {
            references = TextHelper.joinWithCommaIf(true, references, "poi")
        } else {
            if (enableMemberGroup) {
                fields = "membership,membership_status,professional_memberships,is_approved"
            }
            fields = TextHelper.joinWithCommaIf(enableMemberGroup, fields, "member_groups.title,member_groups.is_active,member_groups.facilities.title,member_groups.facilities.facility_type,member_groups.facilities.is_active")
            fields = TextHelper.joinWithCommaIf(true, fields, "profile_onboarding")
        }
        // Joined in both branches; applyOnboarding later reads apiProfile.profile_onboarding.
        references = TextHelper.joinWithCommaIf(true, references, "profile_onboarding")
        val apiProfile = safeApiCall {
            profileApi.getProfile(current?.id ?: profileId, true, fields, references, null, true)
        }
        result.profile = apiProfile
        if (apiProfile != null) {
            // result.editor is still null here, so a new editor is opened and stamped with the
            // current time; with commit false it stays unapplied.
            result.editor = markMembershipSettings(result.editor, commit)
            if (current != null) {
                val ref = current.getReferences()
                // Without references, current takes the whole fetched object; otherwise only these
                // five are copied, keeping current's other references.
                if (ref == null) {
                    current.setReferences(apiProfile.references)
                } else {
                    ref.poi = apiProfile.references.poi
                    ref.member_groups = apiProfile.references.member_groups
                    ref.setMembership(apiProfile.references.membership)
                    ref.setMembershipMembershipPlan(apiProfile.references.membership_membership_plan)
                    ref.setProfessionalMemberships(apiProfile.references.professional_memberships)
                }
                applyMembershipFlags(current, result, login)
            } else {
                applyMembershipFlags(apiProfile, result, login)
            }
            // The same editor is passed again, so the timestamp and the onboarding data form one
            // batch.
            result.editor = applyOnboarding(apiProfile, result.editor, commit)
            if (applyChanges) {
                if (result.subscriptionChanged) {
                    settings.onSubscriptionChanged()
                }
                if (result.professionalChanged) {
                    settings.clearCache()
                }
            }
        }
        return result
    }

    /**
     * Loads ids one by one; failed loads are skipped, so three ids with one failure yield two
     * profiles. storeFavorites picks between replacing the favorites and updating the stored
     * professionals.
     */
    fun loadAppProfessionals(professionalIds: List<String>, storeFavorites: Boolean = true): List<ProfessionalProfile> {
        if (professionalIds.isEmpty()) {
            return emptyList()
        }
        val list = ArrayList<ProfessionalProfile>()
        val context = appContext.contextFromOwner()
        for (s in professionalIds) {
            if (DEBUG) {
                Log.d("DBG.SettingsManager", "loadAppProfessionals.load: id: $s")
            }
            val profile = loadProfile(s)
            if (profile != null) {
                list.add(profile.toPublicProfile(context))
            }
        }
        if (storeFavorites) {
            prefsDb.setFavoriteProfessionals(list)
            return list
        }
        prefsDb.updateProfessionals(list)
        return list
    }

    /**
     * Will load the profiles of professionals and update their data
     */
    fun updateProfessionals(poi: Poi?) {
        // don't load professionals for the pro
        if (settings.hasPro()) return
        // Favorites are cleared here because loadAppProfessionals writes nothing for an empty
        // list.
        val professionalIds = loadProfessionalIds(poi)
        if (professionalIds == null || professionalIds.isEmpty()) {
            prefsDb.setFavoriteProfessionals(null)
            return
        }
        loadAppProfessionals(professionalIds)
    }

    /**
     * If necessary, will trigger a job which would refresh membership info
     */
    fun refreshMembership() {
        // shouldRefreshMembership restamps MEMBERSHIP_SETTINGS itself before returning true.
        if (shouldRefreshMembership()) {
            startProfileJob()
        }
    }

    /**
     * force only restamps MEMBERSHIP_SETTINGS; when enableMagicline() is true nothing further
     * happens, otherwise bot details reload for the stored poi and project.
     */
    fun refresh(force: Boolean = false) {
        if (force) {
            markMembershipSettings()
        }
        if (settings.appFeatures().enableMagicline()) {
            return
        }
        loadSubscriptionBotDetails(settings.getPoiId(), settings.projectId())
    }

    /**
     * Membership details load first so the update checks see them. Any of the three user updates
     * reporting a change sets subscriptionChanged; a profile change sets memberChanged, switches
     * the interceptor's app project (the professionals project for pro users, else null) and sends
     * the patches on login. Bot details reload last, after settings hold the new profile.
     */
    private fun applyMembershipFlags(profile: Profile, state: ProfileState, login: Boolean) {
        profile.loadMembershipDetails(profileApi)
        if (settings.user.updateFeatures(profile)) {
            state.subscriptionChanged = true
        }
        if (settings.user.updateMembership(profile)) {
            state.subscriptionChanged = true
        }
        if (settings.user.updateMembershipStatus(profile)) {
            state.subscriptionChanged = true
        }
        if (settings.updateProfile(profile)) {
            state.memberChanged = true
            if (settings.hasPro()) {
                authInterceptor.setAppProject(ProfessionalsService.appProject())
            } else {
                authInterceptor.setAppProject(null)
            }
            if (login) {
                patchProfileOnLogin(profile)
            }
        }
        if (settings.professionalSettings().update(profile.references)) {
            state.professionalChanged = true
        }
        loadSubscriptionBotDetails(settings.getPoiId(), settings.projectId())
    }

    /**
     * Sends the profile patches which are due on login.
     */
    private fun patchProfileOnLogin(profile: Profile) {
        // The patch is sent only when ProfessionalsService added operations; an exception from
        // profileApi.update propagates up through loadSettings.
        pusherClient.markProfileUpdate("SERVER_PROFILE_UPDATE")
        val mutable = ArrayList<PatchOperation>()
        // professionals
        ProfessionalsService.patchOnLogin(profile, mutable)
        if (!mutable.isEmpty()) {
            profileApi.update(profile.id, apiUtils.requestFromObject(mutable))
        }
    }

    /**
     * Reloads the subscription bot details when the settings report a change for the given [profile].
     */
    fun onProfileUpdated(profile: Profile) {
        // Unlike applyMembershipFlags, this sets no flags and leaves the interceptor's app project
        // unchanged.
        if (settings.updateProfile(profile)) {
            loadSubscriptionBotDetails(settings.getPoiId(), settings.projectId())
        }
    }

    private fun loadProfessionalIds(poi: Poi?): List<String>? {
        // Poi settings for APP_PROJECT win whenever present, even with a null professionals list;
        // only a null poi or missing settings fall back to the API.
        poi?.getAppSettingsForProject(ProjectManager.APP_PROJECT)?.let { return it.professionals }
        val projectData = safeApiCall {
            projectApi.getProjectData(ProjectManager.APP_PROJECT, "application_settings.professionals")
        }
        return projectData?.application_settings?.professionals
    }

    /**
     * Loads the given [profileId] with a reduced set of fields.
     */
    private fun loadProfile(profileId: String): Profile? {
        // Null when the call throws or the response carries no data.
        return safeApiCall {
            profileApi.getProfile(profileId, null, "first_name,last_name,is_professional,username,profession_project,media.thumb.cloudinary_id,media.thumb.cloudinary_name,media.thumb.width,media.thumb.height,profession_data.introduction_video,profession_data.description", "profession_data.introduction_video", null, true)
        }
    }

    /**
     * Needs both ids non-empty and a pro user. The response is stored only when its displayProject
     * equals projectId, e.g. "p1" against "p1" is stored while "p2" is dropped, and only if
     * prefsDb has a current professional.
     */
    private fun loadSubscriptionBotDetails(poiId: String?, projectId: String?) {
        if (!poiId.isNullOrEmpty() && !projectId.isNullOrEmpty() && settings.hasPro()) {
            if (DEBUG) {
                Log.d(
                    "DBG.SettingsManager", "loadSubscriptionBotDetails: -> Has pro"
                )
            }
            val response = safeApiCall {
                profileApi.getChatbotInfo(
                    "ailean",
                    poiId,
                    projectId
                )
            }
            if (DEBUG) {
                Log.d(
                    "DBG.SettingsManager",
                    "loadSubscriptionBotDetails: -> Has pro deepestSubProjectId: ${response?.displayProject} project: $projectId"
                )
            }
            if (response == null) {
                return
            }
            if ((response.displayProject == projectId)) {
                val projectProfileId = prefsDb.getCurrentProfessional()?.professional
                if (projectProfileId != null) {
                    // The profile may be null, which leaves title and reporter null while source
                    // still gets the id.
                    val professionalId = loadProfile(projectProfileId)
                    response.source = projectProfileId
                    response.title = professionalId?.simpleName
                    response.reporter = professionalId?.let { it.getProfessionalDescription() }
                    // Read before updateProjectInfo stores the response, so it holds the earlier
                    // name; a differing response.assignee is preloaded with Glide.
                    val assignee = prefsDb.getProfileName(projectProfileId)
                    val context = appContext.contextFromOwner()
                    AiCoachHelper.fillThumbnailInfo(response, context, professionalId)
                    AiCoachHelper.fillIntroVideoInfo(response, professionalId)
                    prefsDb.updateProjectInfo(response)
                    if (!Equality.equalNonEmpty(assignee, response.assignee)) {
                        Glide.with(context).load(response.assignee).preload()
                    }
                }
            }
        } else if (DEBUG) {
            Log.d("DBG.SettingsManager", "loadSubscriptionBotDetails: ->" + " No pro." + " poi: " + poiId + " project: " + projectId + " has: " + settings.hasPro())
        }
    }

    /**
     * Catches every Throwable, errors included; null data and failure both return null, so callers
     * cannot tell them apart.
     */
    private fun <T> safeApiCall(function: () -> ApiResponse<T>): T? {
        return try {
            function().data
        } catch (e: Throwable) {
            if (DEBUG) {
                Log.d("DBG.SettingsManager", "safeApiCall: ", e)
            }
            null
        }
    }

    private fun startProfileJob() {
        MemberGroupsSyncJob(appContext).requestRefresh().run()
    }

    /**
     * Checks run in order: the prefs boolean, the member-group feature, then the timestamp check
     * with 15 seconds (15000 ms); the timestamp is restamped only when all of them pass.
     */
    private fun shouldRefreshMembership(): Boolean {
        if (!prefs.getBoolean()) {
            return false
        }
        if (!settings.appFeatures().enableMemeberGroup()) {
            return false
        }
        if (prefs.getLong("MEMBERSHIP_SETTINGS", TimeUnit.SECONDS.toMillis(15L))) {
            markMembershipSettings()
            return true
        }
        return false
    }

    /**
     * Reuses or opens an editor, writes the current epoch milliseconds, applies only when commit
     * is true, and returns the editor for further batching.
     */
    private fun markMembershipSettings(editor: SharedPreferences.Editor? = null, commit: Boolean = true): SharedPreferences.Editor {
        var editor = editor
        if (editor == null) editor = prefs.edit()
        editor.putLong("MEMBERSHIP_SETTINGS", System.currentTimeMillis())
        if (commit) editor.apply()
        return editor
    }

    /**
     * Writes the profile's onboarding data into the given editor (or a new one) and applies it if [commit] is set.
     */
    fun applyOnboarding(profile: Profile, editor: SharedPreferences.Editor?, commit: Boolean): SharedPreferences.Editor {
        // Without profile_onboarding an empty OnboardingData is saved; otherwise it is fetched
        // outside safeApiCall, so exceptions propagate and null data skips the save.
        val data: OnboardingData? = profile.profile_onboarding.let {
            if (it != null) profileApi.getOnboarding(it).data else OnboardingData()
        }
        val toEdit = if (editor != null) editor else prefs.edit()
        data?.save(toEdit)
        if (commit) toEdit.apply()
        return toEdit
    }

    companion object {
        /**
         * While false, none of the guarded Log.d calls run.
         */
        private val DEBUG = false
    }
}
