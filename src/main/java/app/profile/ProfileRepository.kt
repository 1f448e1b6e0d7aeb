/*
 * Implements ProfileStore by passing each call to one of two preference stores built from the same
 * context: UserPreferences, which also gets the Gson instance and appProject, and
 * SettingsPreferences. The class keeps no state of its own beyond those two stores. Each method
 * returns whatever its store call gives, often turning a null string or list into an empty one.
 * clearAll is the only method that uses both stores.
 */
package app.profile

import android.content.Context
import app.booking.PopularTimesInfo
import app.booking.TimeSlot
import app.chat.model.SupportRequest
import app.membership2.AddonDto
import app.model3.ProfessionalProfile
import app.professional.ProfessionalSelection
import aicoach.AiWorkoutOnboardingResult
import com.google.gson.Gson
import de.lorletec.api.modelnoproguard.base.MediaSimple
import settings2.SettingsPreferences
import settings2.UserPreferences

class ProfileRepository(
    private val context: Context,
    gson: Gson,
    version: Int,
    appProject: String
) : ProfileStore {

    /**
     * appProject goes only to the user store.
     */
    private val primaryStore = UserPreferences(context, gson, appProject)
    private val secondaryStore = SettingsPreferences(context, gson)

    override fun getProfessionalsForProject(professionalProject: String): List<AddonDto> {
        // orEmpty turns a missing list for the project into an empty one.
        return primaryStore.getProfessionalMemberships(professionalProject).orEmpty()
    }

    override fun getProjectName(): String {
        // Returns the app professional avatar URL from the user store, or an empty string when
        // none is stored.
        return primaryStore.getAppProfessionalAvatarUrl().orEmpty()
    }

    override fun getCurrentProfessional(): ProfessionalProfile {
        // Returned as non-null even though the interface allows null.
        return primaryStore.requireAppProfessional()
    }

    override fun saveProfessionals(professionalProject: String, professionals: List<AddonDto>?) {
        primaryStore.putProfessionalMemberships(professionalProject, professionals)
    }

    override fun getWeights(): List<Float> {
        // Reads the studio utilization percentages from the settings store.
        return secondaryStore.getStudioUtilizationPercentages()
    }

    override fun setSortOrder(sortOrder: PopularTimesInfo.WeeklyPopularTimes?) {
        // Passes the weekly popular times, or null, to the settings store's utilization POI
        // update.
        secondaryStore.updateStudioUtilizationPoi(sortOrder)
    }

    override fun getFavoriteProfessionals(): List<ProfessionalProfile> {
        return primaryStore.getPromoProfessionalList()
    }

    override fun storeRoutine(routine: AiWorkoutOnboardingResult?) {
        primaryStore.saveAiWorkoutOnboarding(routine)
    }

    override fun updateProfessionals(professionals: List<ProfessionalProfile>) {
        primaryStore.updateProfessionalsData(professionals)
    }

    override fun setFavoriteProfessionals(professionals: List<ProfessionalProfile>?) {
        primaryStore.saveSelectedProfessionals(professionals)
    }

    override fun getHistory(startUnix: Int): List<Float> {
        // startUnix goes unchanged to the settings store as the day to read utilization for.
        return secondaryStore.getStudioUtilizationForDay(startUnix)
    }

    override fun getLocale(): String {
        // Returns the app professional's name, or an empty string.
        return primaryStore.getAppProfessionalName().orEmpty()
    }

    override fun getProfessionalsById(): Map<String, ProfessionalProfile> {
        return primaryStore.getProfessionalsByProject()
    }

    override fun getPendingIds(): List<String> {
        // Returns the stored Milon token list.
        return secondaryStore.getMilonTokens()
    }

    override fun getProfileName(profileId: String): String {
        // Looks up the avatar URL for profileId; a missing one gives an empty string.
        return primaryStore.getAvatarUrlById(profileId).orEmpty()
    }

    override fun updateProjectInfo(info: SupportRequest) {
        primaryStore.updateAppProfessional(info)
    }

    /**
     * getObject, getValue, putObject, getEntry, isEmpty and getKey are not declared in
     * ProfileStore, so they override members inherited through DataStore; this one returns the
     * every-checkin media for poi.
     */
    override fun getObject(poi: String): MediaSimple? {
        return secondaryStore.getEveryCheckinMediaFor(poi)
    }

    override fun getValue(poi: String): MediaSimple? {
        // Returns the first-checkin media for poi.
        return secondaryStore.getFirstCheckinMediaFor(poi)
    }

    /**
     * Maps key to the first-checkin media, value to first-login and timestamp to every-checkin;
     * each cast accepts null or a MediaSimple and throws ClassCastException for anything else.
     */
    override fun putObject(
        key: Any?,
        value: Any?,
        timestamp: Any?
    ) {
        // A studio without one of the media hands null for it, which clears that slot.
        secondaryStore.setMediaEvents(
            firstCheckin = key as MediaSimple?,
            firstLogin = value as MediaSimple?,
            everyCheckin = timestamp as MediaSimple?
        )
    }

    override fun getEntry(poi: String): MediaSimple? {
        // Returns the first-login media for poi.
        return secondaryStore.getFirstLoginMediaFor(poi)
    }

    override fun setIntroductionMedia(everyCheckin: MediaSimple?, firstCheckin: MediaSimple?, firstLogin: MediaSimple?) {
        secondaryStore.setMediaEvents(everyCheckin, firstCheckin, firstLogin)
    }

    override fun clearAll() {
        primaryStore.clear()
        secondaryStore.clear()
    }

    override fun getRoutineIds(): List<String> {
        return primaryStore.getRoutines()
    }

    override fun saveCache(cacheData: List<*>?) {
        // The cast does not check elements, so cacheData must already hold TimeSlot values.
        @Suppress("UNCHECKED_CAST")
        secondaryStore.updateStudioUtilization(cacheData as List<TimeSlot>?)
    }

    override fun isEmpty(): Boolean {
        // Returns the settings store's Milon connection flag, which setSyncEnabled writes.
        return secondaryStore.isMilonConnected()
    }

    override fun getDeviceId(): String {
        // Returns the app professional id, or an empty string.
        return primaryStore.getAppProfessionalId().orEmpty()
    }

    override fun setRoutines(routines: List<String>) {
        primaryStore.saveShownRoutines(routines)
    }

    override fun getKey(): String? {
        // Returns the selected Milon token, which may be null.
        return secondaryStore.getMilonTokenSelected()
    }

    override fun getProfessionalPairs(): Pair<List<ProfessionalProfile>, List<ProfessionalProfile>> {
        return primaryStore.getProfessionalLists()
    }

    override fun getAppProject(): String {
        // Returns the app professional POI, or an empty string.
        return primaryStore.getAppProfessionalPoi().orEmpty()
    }

    override fun updateProfile(profile: ProfessionalSelection): Boolean {
        return primaryStore.updateSubscriptions(profile)
    }

    override fun getVersion(): Int {
        // Returns the total studio utilization from the settings store.
        return secondaryStore.getTotalStudioUtilization()
    }

    override fun hasProfile(): Boolean {
        return primaryStore.hasProfessionalSubscription()
    }

    override fun getSessionToken(): String {
        // Returns the professional project, or an empty string.
        return primaryStore.getProfessionalProject().orEmpty()
    }

    override fun setOfflineMode(enabled: Boolean) {
        // Sets the Polar connection flag that isReady reads back.
        secondaryStore.setPolarConnected(enabled)
    }

    override fun getRoutine(): AiWorkoutOnboardingResult? {
        return primaryStore.getOnboardingResult()
    }

    override fun isReady(): Boolean {
        return secondaryStore.isPolarConnected()
    }

    override fun getCount(): Int {
        // Returns the app professional hash from the user store.
        return primaryStore.getAppProfessionalHash()
    }

    override fun getSavedProfileIds(): List<String> {
        // Null names are dropped, so the result can be shorter than the stored list.
        return primaryStore.getProjectProfessionalNames().filterNotNull()
    }

    override fun setSyncEnabled(enabled: Boolean) {
        secondaryStore.setMilonConnected(enabled)
    }

    override fun getProfessionals(): List<ProfessionalProfile> {
        return primaryStore.getProjectProfessionals()
    }

    override fun setPendingIds(professionalIds: List<String>?) {
        // Passes the ids, or null, to the settings store's setMilonTokensAndSelect.
        secondaryStore.setMilonTokensAndSelect(professionalIds)
    }

    override fun deleteProfile(projectName: String?) {
        // Writes projectName, possibly null, as the selected Milon token; no stored data is
        // removed.
        secondaryStore.setMilonTokenSelected(projectName)
    }
}
