/*
 * Persists connection flags, a token list with its selected token, studio utilization data and
 * three media entries in one PreferenceStore named "settings_preferences". Each value is a
 * delegated property, either from the store's boolean, string and object delegates or from the
 * nested list delegates built on Gson type tokens. Public methods reach these properties only
 * through the private store and read helpers. The setters keep the selected token consistent with
 * the list, and clear() resets each property before wiping the whole store.
 */
package settings2

import android.content.Context
import android.util.Log
import app.booking.PopularTimesInfo
import app.booking.TimeSlot
import app.catalog.CatalogMapper
import app.profile.PreferenceStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import de.lorletec.api.modelnoproguard.base.MediaSimple
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class SettingsPreferences(
    context: Context, gson: Gson
) {

    private val prefs = PreferenceStore(context, "settings_preferences",
        gson)

    //connect milon
    private var milonConnection by prefs.booleanPreference("KEY_MILON_CONNECTED")
    private var polarConnection by prefs.booleanPreference("KEY_POLAR_CONNECTED")
    private var milonTokenSelectedValue by prefs.stringPreference("KEY_MILON_TOKEN")
    /**
     * Every read and write goes straight to the store through TokensListProperty; this class
     * caches nothing.
     */
    private var milonTokensAllValue by TokensListProperty(prefs, "KEY_MILON_TOKENS")

    //pois
    private var _studioUtilizationMagicline by StudioUtilizationProperty(prefs, "KEY_STUDIO_UTILIZATION")
    private var _studioUtilizationPoi by prefs.objectPreference(
        "KEY_STUDIO_UTILIZATION_POI",
        PopularTimesInfo.WeeklyPopularTimes::class.java)

    //media
    private var _mediaEveryCheckin by prefs.objectPreference(
        "KEY_INTRO_EVERY_CHECKIN",
        MediaSimple::class.java)
    private var _mediaFirstCheckin by prefs.objectPreference(
        "KEY_INTRO_FIRST_CHECKIN",
        MediaSimple::class.java)
    private var _mediaFirstLogin by prefs.objectPreference(
        "KEY_INTRO_FIRST_LOGIN",
        MediaSimple::class.java)

    //region store preferences
    private fun storeMilonConnected(value: Boolean) {
        milonConnection = value
    }

    private fun storePolarConnected(value: Boolean) {
        polarConnection = value
    }

    private fun storeMilonToken(value: String?) {
        milonTokenSelectedValue = value
    }

    private fun storeMilonTokens(value: List<String>) {
        milonTokensAllValue = value
    }

    private fun storeStudioUtilization(value: List<TimeSlot>) {
        _studioUtilizationMagicline = value
    }

    private fun storeStudioUtilizationPoi(value: PopularTimesInfo.WeeklyPopularTimes?) {
        _studioUtilizationPoi = value
    }

    private fun storeMediaEveryCheckin(value: MediaSimple?) {
        _mediaEveryCheckin = value
    }

    private fun storeMediaFirstCheckin(value: MediaSimple?) {
        _mediaFirstCheckin = value
    }

    private fun storeMediaFirstLogin(value: MediaSimple?) {
        _mediaFirstLogin = value
    }
    //endregion

    //region read preferences
    private fun readMilonConnected(): Boolean = milonConnection

    private fun readPolarConnected(): Boolean = polarConnection

    private fun readMilonToken(): String? = milonTokenSelectedValue

    private fun readMilonTokens(): List<String> = milonTokensAllValue

    private fun readStudioUtilization() = _studioUtilizationMagicline

    private fun readStudioUtilizationPoi() = _studioUtilizationPoi

    private fun readMediaEveryCheckin(): MediaSimple? = _mediaEveryCheckin

    private fun readMediaFirstCheckin(): MediaSimple? = _mediaFirstCheckin

    private fun readMediaFirstLogin(): MediaSimple? = _mediaFirstLogin
    //endregion

    fun getEveryCheckinMediaFor(poi: String): MediaSimple? {
        // Returns the stored media only if its src equals poi, so media saved for another poi, or
        // no media at all, gives null; the two methods below follow the same rule.
        return readMediaEveryCheckin()?.let { if (it.src == poi) readMediaEveryCheckin() else null }
    }

    fun getFirstCheckinMediaFor(poi: String): MediaSimple? {
        return readMediaFirstCheckin()?.let {  if (it.src == poi) readMediaFirstCheckin() else null}
    }

    fun getFirstLoginMediaFor(poi: String): MediaSimple? {
        return readMediaFirstLogin()?.let { if (it.src == poi) readMediaFirstLogin() else null }
    }

    fun getMilonTokenSelected() = readMilonToken()

    fun getMilonTokens(): List<String> = readMilonTokens()

    /**
     * Works on the stored TimeSlot list, not the weekly poi data, by handing the list to
     * TimeSlot.getCurrentPercentage.
     */
    fun getTotalStudioUtilization(): Int = TimeSlot.getCurrentPercentage(readStudioUtilization())

    fun getStudioUtilizationForDay(dayOfMonth: Int): List<Float> {
        // Works on the weekly poi data, which is passed to getDayValues even when nothing is
        // stored.
        return PopularTimesInfo.WeeklyPopularTimes.getDayValues(
            readStudioUtilizationPoi(), dayOfMonth)
    }

    fun getStudioUtilizationPercentages(): List<Float> {
        val slots = readStudioUtilization() as MutableList<TimeSlot>
        // An empty slot list returns an empty list without calling CatalogMapper.popularityByHour.
        if (slots.isNotEmpty()) {
            return CatalogMapper.popularityByHour(slots)
        }
        return emptyList()
    }

    fun isMilonConnected() = readMilonConnected()

    fun isPolarConnected() = readPolarConnected()

    fun clear() {
        // Each property is first reset through its own delegate, for example the lists to empty
        // and the flags to false.
        storeMilonConnected(false)
        storePolarConnected(false)
        storeMilonToken(null)
        storeMilonTokens(emptyList())
        storeStudioUtilization(emptyList())
        storeStudioUtilizationPoi(null)

        storeMediaEveryCheckin(null)
        storeMediaFirstCheckin(null)
        storeMediaFirstLogin(null)

        // Wiping the store after the resets removes the keys themselves, so later reads fall back
        // to the delegates' defaults.
        prefs.edit().clear().apply()
    }

    fun setMediaEvents(everyCheckin: MediaSimple?, firstCheckin: MediaSimple?,
                       firstLogin: MediaSimple?) {
        // Each argument overwrites its slot even when it is null.
        storeMediaFirstLogin(firstLogin)
        storeMediaFirstCheckin(firstCheckin)
        storeMediaEveryCheckin(everyCheckin)
    }

    fun setMilonTokensAndSelect(tokens: List<String>?) {
        // A null token list is stored as an empty list.
        storeMilonTokens(tokens ?: emptyList())

        //current selection not among the tokens => select the first one
        val currenToken = readMilonToken()
        // Example: with "b" selected, tokens ["a","b"] keep "b" and tokens ["a","c"] select "a". A
        // null selection with ["a"] becomes "a", and null or empty tokens store a null selection.
        if (tokens?.firstOrNull { it == currenToken } == null) {
            storeMilonToken(tokens?.firstOrNull())
        }
    }

    fun setMilonConnected(connected: Boolean) {
        if (DEBUG) Log.d(TAG, "setMilonConnected: $connected")

        storeMilonConnected(connected)
        // on disconnect, drop stored tokens
        if (!connected) {
            storeMilonTokens(emptyList())
            storeMilonToken(null)
        }
    }

    fun setMilonTokenSelected(token: String?) {
        if (DEBUG) Log.d(TAG, "setMilonTokenSelected: $token")

        // Unlike setMilonTokensAndSelect, this does not check the token against the stored list.
        storeMilonToken(token)
    }

    fun setPolarConnected(connected: Boolean) {
        if (DEBUG) Log.d(TAG, "setPolarConnected: $connected")

        storePolarConnected(connected)
    }

    fun updateStudioUtilizationPoi(poi: PopularTimesInfo.WeeklyPopularTimes?) {
        // A non-null value is stored through let; null skips let, and the elvis branch then stores
        // null, which has the same effect as a plain assignment.
        return (poi?.let {
            this.storeStudioUtilizationPoi(it)
        } ?: this.storeStudioUtilizationPoi(null))
    }

    fun updateStudioUtilization(slots: List<TimeSlot>?) {
        // A null slot list is stored as an empty one.
        return slots?.let { this.storeStudioUtilization(it) } ?: this.storeStudioUtilization(
            emptyList())
    }

    /**
     * Delegate that keeps a string list under key as a list entry in the store. It passes the Gson
     * TypeToken type, so the generic element type is known when the list is read back.
     */
    class TokensListProperty(
        private val prefs : PreferenceStore,
        private val key : String) : ReadWriteProperty<Any, List<String>> {
        /**
         * Built once per delegate, from the StringListToken subclass that captures List<String>.
         */
        private val type: Type = StringListToken().type

        class StringListToken : TypeToken<List<String>>()

        override fun getValue(thisRef: Any, property: KProperty<*>): List<String> {
            return prefs.getList<String>(key, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<String>) {
            prefs.edit().putList(key, value).apply()
        }
    }

    /**
     * Uses the same read and write path as TokensListProperty, but with a TimeSlot element type.
     */
    class StudioUtilizationProperty(
        private val prefs : PreferenceStore,
        private val key : String) : ReadWriteProperty<Any, List<TimeSlot>> {
        private val type: Type = StudioUtilizationListToken().type

        class StudioUtilizationListToken : TypeToken<List<TimeSlot>>()

        override fun getValue(thisRef: Any, property: KProperty<*>): List<TimeSlot> {
            /**
             * The element type argument is inferred from the return type, while type carries it
             * for Gson at runtime.
             */
            return prefs.getList(key, type)
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: List<TimeSlot>) {
            prefs.edit().putList(key, value).apply()
        }
    }

    companion object {
        private const val TAG = "DBG.SettingsPreferences"
        /**
         * With DEBUG set to false, every Log.d call in the setters is skipped.
         */
        private const val DEBUG = false
    }
}
