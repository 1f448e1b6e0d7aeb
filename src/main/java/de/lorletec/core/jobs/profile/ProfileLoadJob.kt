/*
 * Loads a user's profile data in parallel: photo, video and training counts, invites, and a point
 * of interest fetched either through a project-settings sync or a plain detail lookup. The builder
 * methods fill private fields that load later reads, so they must be called before execute. load
 * starts one async task per enabled option, awaits them into a ProfileLoadResult, and then takes
 * one of two paths. With syncSettings it writes changed values back to the stored user, saving and
 * clearing the cache as needed; otherwise, when a poiRef is set, it applies the fetched poi to the
 * cached profile.
 */
package de.lorletec.core.jobs.profile

import androidx.lifecycle.LifecycleOwner
import app.nav.AuthDataStore
import app.callback.UserSettings2
import de.lorletec.api.job.base.LifecycleJob
import de.lorletec.api.model.ProjectSettingsLoadResult
import de.lorletec.core.api.interfaces.IntegrationsApi
import de.lorletec.core.api.interfaces.ProfileApi
import de.lorletec.core.api.interfaces.ProjectApi
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.api.service.HealthService
import de.lorletec.core.api.service.PoiService
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.poi.PoiDetailJob
import de.lorletec.core.model.gyms.Poi
import de.lorletec.core.model.useractivity.UserActivity
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.profile.ProfileStore

/**
 * Runs as a LifecycleJob bound to the given owner; every service and store below is field-injected
 * and must be set before execute runs.
 */
class ProfileLoadJob(lifecycleOwner: LifecycleOwner) : LifecycleJob<ProfileLoadJob.ProfileLoadResult>(lifecycleOwner) {
    /**
     * When true, counts are fetched and, in sync mode, compared with the stored user's counts.
     */
    private var loadCounts = false
    private var syncSettings = false
    private var poiRef: String? = null
    private var poiId: String? = null
    private var userId: String? = null
    private var projectId: String? = null
    private var checkCourses = false
    private var subProjectId: String? = null
    private var loadActivities = false
    private var userProfile: UserProfile? = null
    private var forceReload: Boolean? = false

    @Inject
    lateinit var settings: UserSettings2
    @Inject
    lateinit var authDataStore: AuthDataStore
    @Inject
    lateinit var prefsDb: ProfileStore

    @Inject
    lateinit var integrationsApi: IntegrationsApi
    @Inject
    lateinit var projectApi: ProjectApi
    @Inject
    lateinit var poiService: PoiService
    @Inject
    lateinit var authService: AuthService
    @Inject
    lateinit var healthService: HealthService
    @Inject
    lateinit var profileService: ProfileApi

    fun withLoadCounts(load: Boolean) = apply { this.loadCounts = load }

    fun withUserId(userId: String?) = apply { this.userId = userId }

    /**
     * Null or empty values are ignored, so a later empty call keeps an earlier reference.
     */
    fun withPoiRef(poiRef: String?) = apply { if (!poiRef.isNullOrEmpty()) this.poiRef = poiRef }

    /**
     * @param projectId - necessary if [.syncSettings] is true
     */
    fun withProfile(syncSettings: Boolean, userProfile: UserProfile?, subProjectId: String?, projectId: String?, forceReload: Boolean, checkCourses: Boolean) = apply {
        this.userProfile = userProfile
        this.syncSettings = syncSettings
        this.subProjectId = subProjectId
        this.projectId = projectId
        this.forceReload = forceReload
        this.checkCourses = checkCourses
    }


    override suspend fun execute(scope: CoroutineScope): ProfileLoadResult = scope.load()

    private suspend fun CoroutineScope.load(): ProfileLoadResult {
        // The result's flags are captured from the fields as they stand when loading starts.
        val res = ProfileLoadResult(loadCounts, !poiRef.isNullOrEmpty(), !poiId.isNullOrEmpty(), loadActivities)

        // Every deferred is started before any await, so the requests overlap; a null deferred
        // means the option is off and the awaited value falls back to 0 or null.
        val pc: Deferred<Int>? = if (loadCounts) async { photoCount2 } else null
        val vc: Deferred<Int>? = if (loadCounts) async { videoCount2 } else null
        // Training is not fetched when the user hides that feature, leaving training null below.
        val tr: Deferred<Int>? = if (loadCounts && !settings.user.hideTrain2Gether()) async { trainingCount } else null
        val p: Deferred<Poi?>? = if (!poiId.isNullOrEmpty()) async { poi } else null
        val inv: Deferred<List<UserActivity>?>? = if (loadActivities) async { invites } else null
        val loadResult = ProjectSettingsLoadResult()
        // Always started; it yields null when neither sync mode nor a poiRef applies.
        val fromSettings: Deferred<Poi?> = async { loadPoiWithSettings(loadResult) }

        // fill result
        res.photoCount = pc?.await() ?: 0

        res.videoCount = vc?.await() ?: 0

        val training = tr?.await()


        // loadResult is passed to loadPoiWithSettings, and its pending flags are read only after
        // this await.
        res.settingsPoi = fromSettings.await()
        res.poi = p?.await()
        res.invites = inv?.await()

        if (syncSettings) {

            // Each count is written only when it differs; for example, a stored photo count of 3
            // against a fetched 5 stores 5 and marks userChanged.
            if (loadCounts) {
                // update the user's counts if they changed
                if (settings.user.photosCount != res.photoCount) {
                    settings.user.photosCount = res.photoCount
                    res.userChanged = true
                }
                if (settings.user.videosCount != res.videoCount) {
                    settings.user.videosCount = res.videoCount
                    res.userChanged = true
                }
                if (!settings.user.hideTrain2Gether()) {
                    val current = settings.user.trainTogetherCount
                    // update trainings
                    if (training == null || current != training) {
                        val s = training ?: 0
                        settings.user.trainTogetherCount = s
                        res.userChanged = true
                    }
                }
            }

            // check courses if enabled
            val foundCourses = if (checkCourses) settings.user.updateHasCourses(authService.coursesExist(poiRef)) else false

            // update if enabled
            val shouldUpdateHealthPoints = if (settings.bodycheckEnabled()) {
                // The return value of updateHealthPoints decides below whether the cache is
                // cleared.
                settings.workoutData.updateHealthPoints(healthService.getBodycheckHealthPoints())

            } else {
                false
            }

            // update settings
            if (res.userChanged || foundCourses || loadResult.pendingUpdateUser) {
                settings.saveUser()
            }

            // health points or user data changed
            if (shouldUpdateHealthPoints || loadResult.pendingUpdateUserData) {
                settings.clearCache()
            }

        } else if (!poiRef.isNullOrEmpty()) {
            // Without sync, the poi found by poiRef is applied to the cached profile, if any.
            userProfile?.cachedProfile?.applyPoi(res.settingsPoi, false, null)

            if (settings.appConfig.enableAppointment() && res.settingsPoi != null) {
                val deepestSubProject = res.settingsPoi?.getDeepestSubProject()
                if (deepestSubProject?.settings != null) {
                    // appointmentChanged is set only when the cached profile reports appointments
                    // enabled after this assignment.
                    userProfile?.cachedProfile?.initialized = deepestSubProject.settings.enableAppointment
                    if (userProfile?.cachedProfile?.isAppointmentEnabled() == true) {
                        res.appointmentChanged = true
                    }
                }
            }
        }

        return res
    }

    private val photoCount2: Int
        get() {
            // A response without data counts as 0, as in the other count getters.
            val res = profileService.countPhotos(userId)
            return res.data ?: 0
        }


    private val videoCount2: Int
        get() {
            val res = profileService.countVideos(userId)
            return res.data ?: 0
        }


    private val invites: List<UserActivity>?
        get() = profileService.getInvites(userId).data

    private fun loadPoiWithSettings(result: ProjectSettingsLoadResult): Poi? {

        return if (syncSettings) {
            // Sync mode hands the result holder to loadProjectSettings along with poiRef and
            // projectId.
            poiService.loadProjectSettings(poiRef, projectId, projectApi, authDataStore, settings, integrationsApi, prefs, prefsDb, result, false, null)

        } else if (!poiRef.isNullOrEmpty()) {

            // params & provider
            val params = PoiDetailJob.PoiDetailJobParams("").setTag(poiRef) as PoiDetailJob.PoiDetailJobParams
            // The select string starts from the base poi fields and grows with comma-separated
            // paths.
            var provider = PoiService.buildPoiSelect()
            var hasExtra = false

            // FitPoint settings
            if (settings.projectSettings.enableFitpoint()) {
                hasExtra = true
                // Each enabled setting adds one path per level (project, sub_project,
                // sub_sub_project); with both settings on, six paths are appended.
                provider += ",project.settings.enableFitpoint,sub_project.settings.enableFitpoint,sub_sub_project.settings.enableFitpoint"
            }
            // appointment settings
            if (settings.appConfig.enableAppointment()) {
                hasExtra = true
                provider += ",project.settings.enableAppointment,sub_project.settings.enableAppointment,sub_sub_project.settings.enableAppointment"
            }

            params.setProvider(provider)
            // The related levels are requested only when at least one extra path was added.
            if (hasExtra) {
                params.setMessageAndNotify("project,sub_project,sub_sub_project", true)
            }

            poiService.getById(params)
        } else {
            null
        }
    }

    private val poi: Poi?
        get() {
            // Looks up by poiId with only the base select, with none of the settings paths added
            // above.
            val params = PoiDetailJob.PoiDetailJobParams("").setTag(poiId).setProvider(PoiService.buildPoiSelect()) as PoiDetailJob.PoiDetailJobParams
            return poiService.getById(params)
        }

    private val trainingCount: Int
        get() {
            val res = profileService.countTrain2Gether()
            return res.data ?: 0
        }


    /**
     * Counts default to 0 and stay 0 when counts are not loaded; the constructor flags record
     * which options were requested.
     */
    class ProfileLoadResult(private val loadCounts: Boolean, private val hasPoiRef: Boolean, private val hasPoiId: Boolean, private val loadActivities: Boolean) {
        var photoCount = 0
        var videoCount = 0
        var settingsPoi: Poi? = null
        var poi: Poi? = null
        var userChanged = false
        var projectUpdated = false
        var appointmentChanged = false
        var invites: List<UserActivity>? = null
    }

    companion object
}
