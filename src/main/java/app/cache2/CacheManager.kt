/*
 * Keeps an in-memory map of countries keyed by code, filled from the local store through
 * ProfileListener or from ReferenceDataApi, and answers country lookups from it before falling
 * back to a places lookup. Freshness of membership plans and AI coach data is checked through
 * Preferences with a per-key time-to-live, while the data itself lives in ProfileStore and
 * UserSettings2. init must run before getCountryName has to build its own filter, since that reads
 * the lateinit context. Callbacks run synchronously on a cache hit and are posted to the main
 * looper after a store load in getEnabledCountries.
 */
package app.cache2

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.api.ReferenceDataApi
import app.callback.Preferences
import app.callback.UserSettings2
import app.config.Country2
import app.intents.LocaleHelper
import app.membership2.AddonDto
import app.model4.CaseGroup
import app.profile.ProfileListener
import app.profile.ProfileStore
import app.util.addIfNotNull
import app.util.toMutableMapCopy
import aicoach.AiWorkoutOnboardingResult
import de.lorletec.common.places.PlacesAutocompleteFilter

/**
 * Cache manager for countries, professional memberships, ai onboarding and ai workout
 * TTL caches for session data
 */
class CacheManager(
    // api
    private val profileApi: ReferenceDataApi,
    // storage
    private val settings: UserSettings2,
    private val prefsDB: ProfileStore,
    private val db: ProfileListener,
    private val prefs: Preferences,
) {

    // set via init(...)
    private lateinit var mContext: Context
    /**
     * String resource id whose text is passed to PlacesAutocompleteFilter when getCountryName has
     * to build one; it stays 0 until init runs.
     */
    private var countryResId: Int = 0
    /**
     * Main-thread handler, created on first use by postToUi rather than at construction.
     */
    private lateinit var uiThread: Handler

    // countries cache, key = code, value = Country
    private var countries: MutableMap<String, Country2>? = null

    companion object {
        /**
         * When false, every Log.d call in this class is skipped.
         */
        private const val DEBUG = false

        /**
         * Only calls cb with result; postToUi uses it inside the posted lambda.
         */
        private inline fun <RES> invokeCallback(crossinline cb: (RES) -> Unit, result: RES) = cb(result)
    }

    /**
     * Init method
     */
    fun init(context: Context, countryResId: Int) {
        this.mContext = context
        this.countryResId = countryResId
    }

    // =============================================================================================
    // Tools
    // =============================================================================================

    private fun <RES> postToUi(cb: (RES) -> Unit, result: RES) {
        // Created lazily on the first post, and always bound to the main looper whichever thread
        // posts first.
        if (!::uiThread.isInitialized) {
            uiThread = Handler(Looper.getMainLooper())
        }

        uiThread.post {
            invokeCallback(cb, result)
        }
    }

    /**
     * Pre-process the countries from DB
     */
    private fun cacheCountries(db: List<Country2>) {
        // Capacity is sized for the 0.75 load factor with a floor of 16: 30 rows give 30*4/3+1 =
        // 41, while 6 rows give 9 and are raised to 16. Each code is dereferenced with !!, so a
        // row with a null code throws NullPointerException.
        val c = LinkedHashMap<String, Country2>((db.size * 4 / 3 + 1).coerceAtLeast(16))
        db.forEach { country ->
            // copy of each country, keyed by its code
            c[country.code!!] = Country2(country.code, country.name, country.region, country.enabled)
        }
        // Replaces the whole cache, so countries added earlier by saveCountry but absent from db
        // are dropped.
        countries = c.toMutableMapCopy()
    }

    /**
     * Check if cache entry is still valid
     */
    private fun isCacheValid(key: String, ttlMs: Long = 10 * 60000L): Boolean {
        // Returns whatever prefs.putTimestamp reports for the key; the default TTL is 10 * 60000 =
        // 600000 ms, ten minutes.
        return prefs.putTimestamp(key, ttlMs)
    }

    // =============================================================================================
    // Reset
    // =============================================================================================

    /**
     * Reset AI onboarding and workout state.
     */
    fun resetAiState() {
        settings.user.setAiKeys(false, false)
        prefsDB.storeRoutine(null)
        // These are the two keys that isAiOnboardingValid and loadAiWorkout check, cleared along
        // with both flags and the stored routine.
        prefs.removeKeys("AI_ONBOARDING", "AI_WORKOUT")
    }

    // =============================================================================================
    // Countries -> With DB & API
    // =============================================================================================

    fun getEnabledCountries(callback: (Map<String, Country2>) -> Unit) {
        // A non-empty cache answers synchronously on the caller's thread; a null or empty one
        // falls through to the store load, whose answer is posted to the main thread instead.
        countries?.takeIf { it.isNotEmpty() }?.let {
            callback.invoke(countries?.filterValues { it.enabled }.orEmpty())
            return
        }

        // DB
        db.loadProfiles(true, { countriesDb ->
            // put in cache
            cacheCountries(countriesDb)
            countries?.let { cache ->
                // return copy
                val onlyEnabled = cache.filterValues { it.enabled }
                // Only enabled entries are handed over; disabled ones stay in the cache.
                postToUi(callback, result = onlyEnabled)
            } ?: kotlin.run { postToUi(callback, result = mapOf<String, Country2>()) }
        })
    }

    /**
     * @param code e.g. US
     */
    fun getCountryName(code: String?, fac: PlacesAutocompleteFilter?, callback: (String) -> Unit) {
        // Null or empty codes are answered with an empty string without touching the cache or the
        // lookup.
        if (code.isNullOrEmpty()) {
            callback("")
            return
        }

        // Search for country name by code in cache
        val fromCache = countries?.get(code)?.name
        // An entry whose name is empty counts as a miss and goes on to the places lookup.
        if (!fromCache.isNullOrEmpty()) {
            if (DEBUG) Log.d("DBG.CacheManager", "getCountryName: found in cache: $code -> $fromCache")
            callback(fromCache)
            return
        }

        // Save country name by code into cache & db
        fun save(code: String, name: String?) {
            if (DEBUG) Log.d("DBG.CacheManager", "getCountryName: loaded from API: $code -> $name")

            // When the lookup yields nothing, the code itself is returned as the name and nothing
            // is cached, so a later call for the same code looks it up again. Example: "US" not
            // cached and the lookup gives null, so callback("US") runs.
            if (name.isNullOrEmpty()) {
                callback(code)
                return
            } else {
                // Cached and written to the store with enabled = false.
                saveCountry(code, name)
                callback(name)
            }
        }

        // Fallback to API
        if (DEBUG) Log.d("DBG.CacheManager", "getCountryName: not found in cache -> load from API: $code")

        if (DEBUG && fac == null) Log.d("DBG.CacheManager", "getCountryName: no PlacesApi -> Create new")

        // A caller-supplied filter is reused; otherwise one is built from mContext, which throws
        // UninitializedPropertyAccessException if init has not run.
        val p = fac ?: PlacesAutocompleteFilter(mContext, mContext.getString(countryResId), LocaleHelper.getSupportedLanguage())

        p.lookupCountryName(code) { name ->
            save(code, name)
        }
    }

    /**
     * Fetch all records from remote + save in DB
     */
    fun fetchCountries(): List<Country2> {
        // Called synchronously and the list is returned directly, unlike the store-backed loaders
        // that answer through callbacks.
        val response = profileApi.getCountries(settings.countriesRequestParam())

        // Entries that are null or have a null code are dropped before anything else uses the
        // list.
        val allCountries = response.data?.filterTo(ArrayList()) { it?.code != null }

        // Unlike cacheCountries, this fills a plain HashMap, so the cache no longer keeps the API
        // order; an empty or missing response leaves an empty map, not null.
        countries = if (!allCountries.isNullOrEmpty()) {
            HashMap<String, Country2>(allCountries.size).also { map ->
                allCountries.forEach { country ->
                    if (country != null) {
                        val pair = country.code to country
                        pair.first?.let { key -> map[key] = pair.second }
                    }
                }
            }
        } else {
            HashMap()
        }

        // The store and the enabled-code set in settings are both overwritten, even when the
        // response was empty.
        updateCountries(allCountries)

        // get set with enabled country codes
        updateEnabledCountries(allCountries?.filter { it?.enabled == true })

        return allCountries ?: emptyList()
    }

    private fun updateEnabledCountries(countries: List<Country2?>?) {
        // A null or empty list still reaches settings as an empty set, replacing any codes stored
        // before.
        val enabledIds: Set<String> = if (countries.isNullOrEmpty()) {
            emptySet()
        } else {
            HashSet<String>().also { ids ->
                countries.forEach { country ->
                    if (country != null) ids.addIfNotNull(country.code)
                }
            }
        }

        settings.setEnabledCountryCodes(enabledIds)
    }

    /**
     * Update DB with the countries
     */
    private fun updateCountries(countries: List<Country2>?) {
        // A null list is passed on as empty.
        db.onProfilesLoaded(countries.orEmpty())
    }

    // =============================================================================================
    // Countries
    // =============================================================================================

    /**
     * Load countries from DB into the cache, if the cache is empty
     */
    fun refreshCountries() {
        // Does nothing while the cache holds entries; unlike getEnabledCountries it passes false
        // to loadProfiles and gives no result to its caller.
        if (!countries.isNullOrEmpty()) {
            return
        }

        db.loadProfiles(false, { countriesDb ->
            // put in cache
            cacheCountries(countriesDb)

            // get set with enabled country codes
            updateEnabledCountries(countriesDb.filter { it.enabled })
        })
    }

    /**
     * Save the country in the cache and in the DB
     */
    fun saveCountry(countryCode: String, countryName: String) {
        // avoid duplication
        if (countries?.containsKey(countryCode) == true) {
            // An existing entry is kept as is, so this never renames a country.
            return
        }

        // Creates the cache on demand so a country can be saved before any load has run.
        countries ?: kotlin.run { countries = LinkedHashMap() }

        if (DEBUG) Log.d("DBG.CacheManager", "save new Country: $countryCode -> $countryName")

        // in cache
        val new = Country2(countryCode, countryName, enabled = false)
        // New entries are disabled, so getEnabledCountries never returns them.
        countries?.put(countryCode, new)

        // in db
        val countriesArr = countries?.values?.toMutableList()
        // The whole cache, not just the new entry, is written to the store each time.
        updateCountries(countriesArr)
    }

    // =============================================================================================
    // Memberships
    // =============================================================================================

    fun getProfessionalMemberships(professionalProject: String, apiConversionFunction: (List<CaseGroup>) -> List<AddonDto>?): List<AddonDto>? {
        // Try cache first
        if (isCacheValid("PRO_MEMBERSHIP_PLANS", 60 * 1000L /* 1m */)) {
            if (DEBUG) Log.d("DBG.CacheManager", "getProfessionalMemberships: cache valid -> load from prefsDB...")

            // The cache counts as fresh for one minute (60 * 1000 ms); within it a non-empty
            // stored list for this project is returned without an API call, while an empty or
            // missing one still falls through.
            val proCache = prefsDB.getProfessionalsForProject(professionalProject)

            if (!proCache.isNullOrEmpty()) {
                return proCache
            }
        }

        if (DEBUG) Log.d("DBG.CacheManager", "getProfessionalMemberships: cache not valid -> load from API")

        // Load new data
        val data = profileApi.getProfessionalMemberships(professionalProject)?.data

        // Save into prefs the updating time
        prefs.putString2("PRO_MEMBERSHIP_PLANS")
        // The key is written before this check, so a response without data still refreshes it; the
        // converter is then not called and null is returned.
        if (data == null) {
            return null
        }

        // Whatever the converter returns, null included, is saved under the project and returned.
        return apiConversionFunction(data).also {
            // Save the new data
            prefsDB.saveProfessionals(professionalProject, it)
        }
    }

    // =============================================================================================
    // Ai Coach (Onboarding & Workout)
    // =============================================================================================

    fun isAiOnboardingValid(): Boolean {
        // Uses the default ten-minute TTL.
        return isCacheValid("AI_ONBOARDING")
    }

    fun saveAiWorkout(result: AiWorkoutOnboardingResult) {
        if (DEBUG) Log.d("DBG.CacheManager", "saveAiWorkout:")

        // The routine and the key that loadAiWorkout checks are written together.
        prefsDB.storeRoutine(result)
        prefs.putString2("AI_WORKOUT")
    }

    fun loadAiWorkout(): AiWorkoutOnboardingResult? {
        // Outside the ten-minute TTL null is returned even when a routine is still stored.
        if (!isCacheValid("AI_WORKOUT")) {
            if (DEBUG) Log.d("DBG.CacheManager", "loadAiWorkout: cache not valid -> load from API")
            return null
        }

        if (DEBUG) Log.d("DBG.CacheManager", "loadAiWorkout: cache valid -> load from prefsDB...")

        return prefsDB.getRoutine()
    }

    fun setAiOnboardingFlags(accepted: Boolean, onboardingCompleted: Boolean) {
        settings.user.setAiKeys(accepted, onboardingCompleted)
        // Same key that isAiOnboardingValid checks.
        prefs.putString2("AI_ONBOARDING")
    }
}
