/*
 * Declares the profile storage operations the app reads and writes, on top of the DataStore
 * contract it extends. ProfileRepository implements it over two preference stores, and many of its
 * getters there turn a missing value into an empty string or list rather than null. Only
 * getCurrentProfessional and getRoutine declare nullable results. Setters that take a nullable
 * argument pass null on to the store.
 */
package app.profile

import app.booking.PopularTimesInfo
import app.callback.DataStore
import app.chat.model.SupportRequest
import app.membership2.AddonDto
import app.model3.ProfessionalProfile
import app.professional.ProfessionalSelection
import aicoach.AiWorkoutOnboardingResult
import de.lorletec.api.modelnoproguard.base.MediaSimple

interface ProfileStore : DataStore {

    fun getProfessionalsForProject(professionalProject: String): List<AddonDto>
    fun getProjectName(): String
    /**
     * Nullable here, though ProfileRepository always returns a non-null value.
     */
    fun getCurrentProfessional(): ProfessionalProfile?
    fun saveProfessionals(professionalProject: String, professionals: List<AddonDto>?)
    fun getWeights(): List<Float>
    fun setSortOrder(sortOrder: PopularTimesInfo.WeeklyPopularTimes?)
    fun getFavoriteProfessionals(): List<ProfessionalProfile>
    fun storeRoutine(routine: AiWorkoutOnboardingResult?)
    fun updateProfessionals(professionals: List<ProfessionalProfile>)
    fun setFavoriteProfessionals(professionals: List<ProfessionalProfile>?)
    fun getHistory(startUnix: Int): List<Float>
    fun getLocale(): String
    fun getProfessionalsById(): Map<String, ProfessionalProfile>
    fun getPendingIds(): List<String>
    fun getProfileName(profileId: String): String
    fun updateProjectInfo(info: SupportRequest)
    /**
     * In ProfileRepository this clears both the user and the settings store.
     */
    fun clearAll()
    fun getRoutineIds(): List<String>
    fun saveCache(cacheData: List<*>?)
    fun getDeviceId(): String
    fun setRoutines(routines: List<String>)
    fun getProfessionalPairs(): Pair<List<ProfessionalProfile>, List<ProfessionalProfile>>
    fun getAppProject(): String
    /**
     * The Boolean comes from the user store's updateSubscriptions.
     */
    fun updateProfile(profile: ProfessionalSelection): Boolean
    fun getVersion(): Int
    fun hasProfile(): Boolean
    fun getSessionToken(): String
    fun setOfflineMode(enabled: Boolean)
    fun getRoutine(): AiWorkoutOnboardingResult?
    fun isReady(): Boolean
    fun getCount(): Int
    fun getSavedProfileIds(): List<String>
    fun setSyncEnabled(enabled: Boolean)
    fun getProfessionals(): List<ProfessionalProfile>
    fun setPendingIds(professionalIds: List<String>?)
    /**
     * In ProfileRepository this sets the selected Milon token instead of removing a profile.
     */
    fun deleteProfile(projectName: String?)
    /** Stores a studio's introduction media; a null one clears its slot. */
    fun setIntroductionMedia(everyCheckin: MediaSimple?, firstCheckin: MediaSimple?, firstLogin: MediaSimple?)
}
