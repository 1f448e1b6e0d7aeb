/*
 * Keeps the signed-in user's professional and AI coach state in a store named "user_preferences",
 * so each field persists between calls. Each private field is a delegated property: reading it
 * loads from the store and assigning it writes back. updateSubscriptions rebuilds the whole chain
 * of fields from a ProfessionalSelection. updateProfessionalsData and updateAppProfessional change
 * loaded profiles in place and then assign them back. Any change to a loaded object is only stored
 * once it is assigned back to its field.
 */
package settings2

import android.content.Context
import android.util.Log
import app.chat.model.SupportRequest
import app.membership2.AddonDto
import app.model3.ProfessionalProfile
import app.profile.PreferenceStore
import app.professional.ProfessionalSelection
import aicoach.AiWorkoutOnboardingResult
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class UserPreferences(
    context: Context,
    gson: Gson,
    private val appProject: String
) {
    /**
     * Shared backing store for every delegated field below; clear() resets each field through its
     * setter and then clears this store.
     */
    private val preferences = PreferenceStore(context, "user_preferences", gson)

    // Current user session data
    private var id: String? by preferences.stringPreference("ID")

    // AI Coach and Professional data
    private var hasProfessionalSubscription: Boolean by preferences.booleanPreference("KEY_HAS_PROFESSIONAL_SUB")
    /**
     * Stored as a serialized object under its key; reads yield null when nothing has been saved.
     */
    private var aiWorkoutOnboarding: AiWorkoutOnboardingResult? by preferences.objectPreference("KEY_AI_ONBOARDING", AiWorkoutOnboardingResult::class.java)
    /**
     * Uses its own delegate class so that the List<String> element type reaches the deserializer.
     */
    private var shownRoutines: List<String> by RoutinesProperty(preferences, "KEY_SHOW_ROUTINES")

    // Professional data
    private var appProfessional: ProfessionalProfile? by preferences.objectPreference("KEY_APP_PROFESSIONAL", ProfessionalProfile::class.java)
    private var appProfessionalProject: String? by preferences.stringPreference("KEY_PROFESSIONAL_PRJ")
    private var selectedProfessionals: List<ProfessionalProfile> by SelectedProfessionalsProperty(preferences, "KEY_SELECTED_PROFESSIONALS")
    private var availableProfessionals: List<ProfessionalProfile> by AvailableProfessionalsProperty(preferences, "AVAILABLE_PROFESSIONALS")
    private var promoProfessionals: List<ProfessionalProfile> by PromoProfessionalsProperty(preferences, "KEY_PROFESSIONALS_PROMO")
    /**
     * Keyed by professional project; a value may be null, so a missing key and a stored null both
     * read back as null.
     */
    private var professionalMembershipsMap: Map<String, List<AddonDto>?> by ProMembershipsProperty(preferences, "KEY_PRO_MEMBERSHIPS")

    /**
     * Every field is assigned through its delegate setter before preferences.clear(), so each key
     * gets an empty or default value written and the store is then cleared.
     */
    fun clear() {
        id = null
        hasProfessionalSubscription = false
        aiWorkoutOnboarding = null
        appProfessional = null
        appProfessionalProject = null
        selectedProfessionals = emptyList()
        availableProfessionals = emptyList()
        promoProfessionals = emptyList()
        shownRoutines = emptyList()
        professionalMembershipsMap = emptyMap()
        preferences.clear()
    }

    // Professional lookup methods
    fun getAvatarUrlById(professionalId: String): String? {
        // Returns the avatar of the first stored available professional whose professional id
        // matches, or null if none matches or the list is empty.
        return availableProfessionals
            .firstOrNull { it.professional == professionalId }
            ?.avatar_url
    }

    fun getAppProfessionalAvatarUrl(): String? = appProfessional?.avatar_url
    fun getAppProfessionalName(): String? = appProfessional?.name
    fun getAppProfessionalPoi(): String? = appProfessional?.poi
    fun getAppProfessionalId(): String? = appProfessional?.professional
    fun getProfessionalProject(): String? = appProfessionalProject

    /**
     * Passing null stores a null onboarding result, which getOnboardingResult then returns.
     */
    fun saveAiWorkoutOnboarding(aiWorkoutOnboarding: AiWorkoutOnboardingResult?) {
        this.aiWorkoutOnboarding = aiWorkoutOnboarding
    }

    // Applies the given info to the stored professionals
    fun updateAppProfessional(info: SupportRequest) {
        // The profile is loaded once into a local value and changed in place by
        // applyInfoToProfessional; the assignment below is what writes the change to the store.
        // Unlike the list updates, this step does not compare info.source with the profile's id.
        val appProfessional = this.appProfessional
        val hasUpdates = applyInfoToProfessional(appProfessional, info)
        if (hasUpdates) {
            if (debug) Log.d("DBG.UserPreferences", "hasUpdates: appProfessional = ${this.appProfessional}")
            this.appProfessional = appProfessional
        }
        // Each of the two lists is updated only in entries whose professional equals info.source.
        updateAvailableProfessionals(info)
        updateSelectedProfessionals(info)
    }

    fun putProfessionalMemberships(professionalProject: String, memberships: List<AddonDto>?) {
        // Copies the stored map, adds or replaces the one project key, and writes the whole map
        // back. For example, putting "p1" to null over {"p1": [a]} stores {"p1": null}.
        this.professionalMembershipsMap = this.professionalMembershipsMap.toMutableMap().apply {
            put(professionalProject, memberships)
        }
    }

    /**
     * Replaces the whole stored list; an empty list is written as given.
     */
    fun saveShownRoutines(routines: List<String>) {
        this.shownRoutines = routines
    }

    fun saveSelectedProfessionals(professionals: List<ProfessionalProfile>?) {
        this.promoProfessionals = professionals ?: emptyList()
    }

    /**
     * Updates display fields of stored profiles from fresh data, matched by professional id. An
     * empty input does nothing. Each target is written back only when syncProfessionalFields
     * reports a change, so unchanged data causes no writes.
     */
    fun updateProfessionalsData(professionals: List<ProfessionalProfile>) {
        if (debug) Log.d("DBG.UserPreferences", "updateProfessionalsData: start")
        if (professionals.isNotEmpty()) {
            // Each field is read once into a local value, because every read goes through the
            // store; the sync changes these local objects, and the assignments then save them.
            val appProfessional = this.appProfessional
            val availableProfessionals = this.availableProfessionals
            val selectedProfessionals = this.selectedProfessionals
            if (!availableProfessionals.isNullOrEmpty()) {
                if (debug) Log.d("DBG.UserPreferences", "updateProfessionalsData: existedAvailableProfessionals")
                val hasUpdates = syncProfessionalFields(availableProfessionals, professionals)
                if (hasUpdates) {
                    if (debug) Log.d("DBG.UserPreferences", "updateProfessionalsData: existedAppProfessional hasUpdates = $hasUpdates")
                    this.availableProfessionals = availableProfessionals
                }
            }
            if (!selectedProfessionals.isNullOrEmpty()) {
                if (debug) Log.d("DBG.UserPreferences", "updateProfessionalsData: existedSelectedProfessionals")
                val hasUpdates = syncProfessionalFields(selectedProfessionals, professionals)
                if (hasUpdates) {
                    if (debug) Log.d("DBG.UserPreferences", "updateProfessionalsData: existedSelectedProfessionals hasUpdates = $hasUpdates")
                    this.selectedProfessionals = selectedProfessionals
                }
            }
            if (appProfessional != null) {
                if (debug) Log.d("DBG.UserPreferences", "updateProfessionalsData: existedAppProfessional")
                // Wrap in a list for syncProfessionalFields
                val list = listOf(appProfessional)
                val hasUpdates = syncProfessionalFields(list, professionals)
                if (hasUpdates) {
                    if (debug) Log.d("DBG.UserPreferences", "updateProfessionalsData: existedAppProfessional hasUpdates = $hasUpdates")
                    this.appProfessional = appProfessional
                }
            }
        }
    }

    /**
     * Both lists are read from the store at the time of the call.
     */
    fun getProfessionalLists(): Pair<List<ProfessionalProfile>, List<ProfessionalProfile>> {
        return Pair(availableProfessionals, selectedProfessionals)
    }

    // Syncs the stored subscription data with the profile
    fun updateSubscriptions(profile: ProfessionalSelection):  Boolean {
        if (debug) Log.d("DBG.UserPreferences", "updateSubscriptions: start")
        var hasUpdates = false
        if (profile.id != this.id) {
            this.id = profile.id
            hasUpdates = true
        }
        val newAvailableProfessionals = extractAvailableProfessionals(profile)
        // Lists are compared with equals, so the write happens only when the stored content
        // differs.
        if (this.availableProfessionals != newAvailableProfessionals) {
            this.availableProfessionals = newAvailableProfessionals
            hasUpdates = true
        }

        val newSelectedProfessionals = selectProfessionals(profile, newAvailableProfessionals)
        if (this.selectedProfessionals != newSelectedProfessionals) {
            this.selectedProfessionals = newSelectedProfessionals
            hasUpdates = true
        }

        val appProf = findProjectProfessional(newSelectedProfessionals)
        if (this.appProfessional != appProf) {
            this.appProfessional = appProf
            hasUpdates = true
        }
        val prj = appProf?.professional_project
        if (this.appProfessionalProject != prj) {
            this.appProfessionalProject = prj
            hasUpdates = true
        }

        // A subscription counts as present only when the app professional has a non-empty
        // professional_project.
        val hasProf = !prj.isNullOrEmpty()
        if (this.hasProfessionalSubscription != hasProf) {
            if (debug) Log.d("DBG.UserPreferences", "loadSubscriptionBotDetails: new HasProfessionalSubscription = $hasProf")
            this.hasProfessionalSubscription = hasProf
            hasUpdates = true
        }
        if (debug) Log.d("DBG.UserPreferences", "updateSubscriptions: end has: ${this.hasProfessionalSubscription}")
        return hasUpdates
    }

    fun getProjectProfessionals(): List<ProfessionalProfile> {
        // Filters the stored available list to entries whose project equals the appProject passed
        // to the constructor.
        return availableProfessionals.filter { it.project == appProject }
    }

    /**
     * Values are professional_project, not names, and may contain nulls.
     */
    fun getProjectProfessionalNames(): List<String?> {
        return availableProfessionals
            .filter { it.project == appProject }
            .map { it.professional_project  }
            .toList()
    }

    /**
     * Throws a NullPointerException when no app professional is stored; intended to be called only
     * after one has been set by updateSubscriptions.
     */
    fun requireAppProfessional(): ProfessionalProfile {
        return appProfessional!!
    }

    fun getAppProfessionalHash(): Int {
        // Returns 0 when no app professional is stored, so 0 also means none.
        return appProfessional?.hashCode() ?: 0
    }

    fun getPromoProfessionalList(): List<ProfessionalProfile> {
        return promoProfessionals
    }

    /**
     * Groups available professionals by project and skips entries with a null or empty project.
     * When two entries share a project, the later one wins: [A(p1), B(p1)] gives {p1: B}.
     */
    fun getProfessionalsByProject(): Map<String, ProfessionalProfile> {
        val map = mutableMapOf<String, ProfessionalProfile>()
        for (pro in availableProfessionals) {
            val project = pro.project
            if (!project.isNullOrEmpty()) {
                map[project] = pro
            }
        }
        return map
    }

    // Helper methods for subscription and onboarding
    fun hasProfessionalSubscription(): Boolean = hasProfessionalSubscription

    fun getRoutines(): List<String> = shownRoutines

    fun getOnboardingResult(): AiWorkoutOnboardingResult? = aiWorkoutOnboarding

    /**
     * Returns null both for an unknown project and for one stored with null memberships.
     */
    fun getProfessionalMemberships(professionalProject: String): List<AddonDto>? {
        return professionalMembershipsMap[professionalProject]
    }

    private fun updateAvailableProfessionals(info: SupportRequest) {
        val availableProfessionals = this.availableProfessionals
        // Entries matching info.source are changed in place, and the list is written back only
        // when something changed.
        val hasUpdate = applyInfoToList(availableProfessionals, info)
        if (hasUpdate) {
            if (debug) Log.d("DBG.UserPreferences", "hasUpdates: updateAvailableProfessionals")
            this.availableProfessionals = availableProfessionals
        }
    }

    /**
     * For each reference entry, finds the first incoming profile with the same professional id and
     * copies six display fields when any one differs. The reference objects are changed in place,
     * and the caller must write them back. Incoming profiles with no match in the reference list
     * are ignored. For example, reference [A] and incoming [A', B] updates only A and returns true
     * if A' differs.
     */
    private fun syncProfessionalFields(
        reference: List<ProfessionalProfile>,
        professionals: List<ProfessionalProfile>
    ): Boolean {
        var hasUpdates = false
        for (sPro in reference) {
            val newPro = professionals.find { sPro.professional == it.professional }
            if (newPro != null) {
                if (sPro.avatar_url != newPro.avatar_url ||
                    sPro.name != newPro.name ||
                    sPro.description != newPro.description ||
                    sPro.initialMessage != newPro.initialMessage ||
                    sPro.video_url != newPro.video_url ||
                    sPro.video_url_thumb != newPro.video_url_thumb
                ) {
                    sPro.avatar_url = newPro.avatar_url
                    sPro.name = newPro.name
                    sPro.description = newPro.description
                    sPro.initialMessage = newPro.initialMessage
                    sPro.video_url = newPro.video_url
                    sPro.video_url_thumb = newPro.video_url_thumb
                    hasUpdates = true
                }
            }
        }
        return hasUpdates
    }

    private fun updateSelectedProfessionals(info: SupportRequest) {
        // Same load, change and write-back pattern as updateAvailableProfessionals, applied to the
        // selected list.
        val selectedProfessionals = this.selectedProfessionals
        val hasUpdate = applyInfoToList(selectedProfessionals, info)
        if (hasUpdate) {
            if (debug) Log.d("DBG.UserPreferences", "hasUpdates: updateSelectedProfessionals")
            this.selectedProfessionals = selectedProfessionals
        }
    }

    private fun extractAvailableProfessionals(profile: ProfessionalSelection):List<ProfessionalProfile> {
        val newAvailableProfessionals = profile.availableProfessionals
        // Only the first element's type is checked before the list is cast; an empty or missing
        // list gives an empty list.
        return if (!newAvailableProfessionals.isNullOrEmpty() && newAvailableProfessionals[0] is ProfessionalProfile) {
            newAvailableProfessionals as List<ProfessionalProfile>
        } else {
            emptyList()
        }
    }

    private fun findProjectProfessional(list: List<ProfessionalProfile>):ProfessionalProfile? {
        // Returns the first entry whose project equals appProject, or null when none does.
        return list.firstOrNull { it.project == appProject }
    }

    private fun selectProfessionals(profile: ProfessionalSelection, list: List<ProfessionalProfile>):List<ProfessionalProfile> {
        // Without available professionals the selection is always empty, even if the profile lists
        // selected ones.
        if (list.isNotEmpty()) {
            val newSelectedProfessionals = profile.selectedProfessionals
            return if (!newSelectedProfessionals.isNullOrEmpty() && newSelectedProfessionals[0] is ProfessionalProfile) {
                newSelectedProfessionals as List<ProfessionalProfile>
            } else {
                // Falls back to a one-element list holding the first available professional for
                // appProject, or to an empty list.
                val selectedProfessional = list.find { it.project == appProject }
                if (selectedProfessional != null) listOf(selectedProfessional) else emptyList()
            }
        } else {
            return emptyList()
        }
    }

    /**
     * Copies SupportRequest fields onto the profile: assignee to avatar_url, title to name,
     * reporter to description, initialMessage, trace to video_url and context to video_url_thumb.
     * All six are assigned as soon as any one differs, and the result is true only in that case. A
     * null profile returns false.
     */
    private fun applyInfoToProfessional(
        pro: ProfessionalProfile?,
        info: SupportRequest
    ): Boolean {
        if (pro != null) {
            if (pro.avatar_url != info.assignee ||
                pro.name != info.title ||
                pro.description != info.reporter ||
                pro.initialMessage != info.initialMessage ||
                pro.video_url != info.trace ||
                pro.video_url_thumb != info.context
            ) {
                pro.avatar_url = info.assignee
                pro.name = info.title
                pro.description = info.reporter
                pro.initialMessage = info.initialMessage
                pro.video_url = info.trace
                pro.video_url_thumb = info.context
                return true
            }
        }
        return false
    }

    private fun applyInfoToList(
        list: List<ProfessionalProfile>,
        info: SupportRequest
    ): Boolean {
        var hasUpdate = false
        // Every matching entry is updated, not only the first, and the result is true if at least
        // one changed.
        list.forEach { pro ->
            if (pro.professional == info.source) {
                if (applyInfoToProfessional(pro, info)) {
                    hasUpdate = true
                }
            }
        }
        return hasUpdate
    }

    /**
     * Each list delegate has its own TypeToken subclass, so Gson receives the full generic type,
     * including the element type, when the list is read back.
     */
    class SelectedProfessionalsProperty(private val preferences: PreferenceStore, private val key: String) :
        ReadWriteProperty<Any, List<ProfessionalProfile>> {
        private val type: Type = SelectedProfessionalsTypeToken().type

        override fun getValue(thisRef: Any, property: KProperty<*>): List<ProfessionalProfile> {
            // Reads from the store on every property access, so callers that change entries should
            // hold on to a single read.
            return preferences.getList(key, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<ProfessionalProfile>) {
            // Writes the whole list under the key on each assignment.
            preferences.edit().putList(key, value).apply()
        }

        class SelectedProfessionalsTypeToken : TypeToken<List<ProfessionalProfile>>()
    }

    /**
     * Same read and write pattern as SelectedProfessionalsProperty, under the
     * available-professionals key.
     */
    class AvailableProfessionalsProperty(private val preferences: PreferenceStore, private val key: String) :
        ReadWriteProperty<Any, List<ProfessionalProfile>> {
        private val type: Type = AvailableProfessionalsTypeToken().type

        override fun getValue(thisRef: Any, property: KProperty<*>): List<ProfessionalProfile> {
            return preferences.getList(key, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<ProfessionalProfile>) {
            preferences.edit().putList(key, value).apply()
        }

        class AvailableProfessionalsTypeToken : TypeToken<List<ProfessionalProfile>>()
    }

    /**
     * Same pattern again for the promo list that getPromoProfessionalList returns.
     */
    class PromoProfessionalsProperty(private val preferences: PreferenceStore, private val key: String) :
        ReadWriteProperty<Any, List<ProfessionalProfile>> {
        private val type: Type = PromoProfessionalsTypeToken().type

        override fun getValue(thisRef: Any, property: KProperty<*>): List<ProfessionalProfile> {
            return preferences.getList(key, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<ProfessionalProfile>) {
            preferences.edit().putList(key, value).apply()
        }

        class PromoProfessionalsTypeToken : TypeToken<List<ProfessionalProfile>>()
    }

    class RoutinesProperty(private val preferences: PreferenceStore, private val key: String) :
        ReadWriteProperty<Any, List<String>> {
        private val type: Type = RoutinesTypeToken().type

        override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
            return preferences.getList(key, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
            preferences.edit().putList(key, value).apply()
        }

        class RoutinesTypeToken : TypeToken<List<String>>()
    }

    /**
     * Uses getMap and putMap so that the nullable list values inside the map are serialized and
     * restored with their full type.
     */
    class ProMembershipsProperty(private val preferences: PreferenceStore, private val key: String) :
        ReadWriteProperty<Any, Map<String, List<AddonDto>?>> {
        private val type: Type = ProMembershipsTypeToken().type

        override fun getValue(thisRef: Any, property: KProperty<*>): Map<String, List<AddonDto>?> {
            return preferences.getMap(key, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Map<String, List<AddonDto>?>) {
            preferences.edit().putMap(key, value).apply()
        }

        class ProMembershipsTypeToken : TypeToken<Map<String, List<AddonDto>?>>()
    }

    companion object {
        /**
         * The log calls guarded by this flag run only when it is set to true.
         */
        private val debug = false
    }
}
