package app.profile

import android.content.Context
import app.config.Country2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The countries of the reference data, kept as JSON in the app's preferences between runs; the
 * country cache reads and replaces them through ProfileListener.
 */
class CountryListStore(context: Context, private val gson: Gson) : ProfileListener {

    private val prefs = context.getSharedPreferences("countries", Context.MODE_PRIVATE)

    override fun onProfilesLoaded(profiles: List<Country2>) {
        prefs.edit().putString(KEY_COUNTRIES, gson.toJson(profiles)).apply()
    }

    override fun loadProfiles(forceRefresh: Boolean, callback: (List<Country2>) -> Unit) {
        val json = prefs.getString(KEY_COUNTRIES, null)
        val countries: List<Country2> = if (json == null) emptyList()
            else gson.fromJson(json, object : TypeToken<List<Country2>>() {}.type)
        callback(countries)
    }

    private companion object {
        const val KEY_COUNTRIES = "COUNTRIES"
    }
}
