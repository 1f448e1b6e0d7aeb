/*
 * Wraps one private SharedPreferences file and stores typed values in it, keeping objects, lists
 * and maps as Gson JSON strings. Reads go straight to the preferences through the get methods.
 * Writes go through an Editor that collects puts and saves them only when apply is called. The
 * delegate factories return property delegates that read through the get methods and write through
 * a fresh Editor on each assignment, so a class can declare a preference as a delegated property.
 * The boolean and string delegates also keep the last value they read or wrote.
 */
package app.profile

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import java.lang.reflect.Type
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PreferenceStore(context: Context, name: String, private val gson: Gson) {

    private val prefsName = name
    /**
     * Every store opened with the same name reads and writes the same stored data, so writes from
     * one store are seen by another once applied.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clear() {
        // Removes every key in the file, including keys this class never wrote.
        edit().clear().apply()
    }

    /**
     * Each call opens a new underlying editor, so puts on one Editor stay invisible to others
     * until its apply runs.
     */
    fun edit() = Editor()

    /**
     * This delegate keeps no cache: each read parses the stored JSON again through getObject, and
     * assigning null removes the key through putObject.
     */
    fun <T> objectPreference(key: String, clazz: Class<T>): ReadWriteProperty<Any, T?> {
        return object : ReadWriteProperty<Any, T?> {
            override fun getValue(thisRef: Any, property: KProperty<*>): T? = getObject(key, clazz)

            override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
                edit().putObject(key, value).apply()
            }
        }
    }

    fun booleanPreference(key: String, default: Boolean = false): ReadWriteProperty<Any, Boolean> {
        return BooleanPreference(key, default)
    }

    fun stringPreference(key: String, default: String? = null): ReadWriteProperty<Any, String?> {
        return StringPreference(key, default)
    }

    fun getString(key: String, default: String?): String? = prefs.getString(key, default)

    fun <T> getObject(key: String, clazz: Class<T>): T? {
        // A missing key returns null without calling Gson, and a value that fails to parse also
        // gives null, so callers cannot tell an absent value from an unreadable one.
        val str = prefs.getString(key, null) ?: return null
        return try {
            gson.fromJson(str, clazz)
        } catch (e: Exception) {
            null
        }
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    /**
     * The type must carry the generic element type, such as one from a TypeToken, or Gson cannot
     * build elements of T.
     */
    fun <T : Any?> getList(key: String, type: Type): List<T> {
        val str = prefs.getString(key, null) ?: return emptyList()
        return try {
            // If Gson returns null, the !! throws inside the try, so that case also ends as an
            // empty list.
            gson.fromJson<List<T>>(str, type)!!
        } catch (e: Exception) {
            emptyList()
        }
    }

    fun <K, V> getMap(key: String, type: Type): Map<K, V> {
        val str = prefs.getString(key, null) ?: return emptyMap()
        return try {
            // A null parse result falls back directly here, while a parse failure prints its stack
            // trace before returning an empty map.
            gson.fromJson<Map<K, V>>(str, type) ?: emptyMap()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyMap()
        }
    }

    /**
     * Each put returns this so calls can chain; nothing is saved until apply.
     */
    inner class Editor {
        private val editor = prefs.edit()

        fun clear(): Editor {
            editor.clear()
            return this
        }

        fun putString(key: String, value: String?): Editor {
            editor.putString(key, value)
            return this
        }

        fun putBoolean(key: String, value: Boolean): Editor {
            editor.putBoolean(key, value)
            return this
        }

        /**
         * A null value writes a null string, which removes the key so that getObject later returns
         * null; any other value is stored as its Gson JSON.
         */
        fun putObject(key: String, value: Any?): Editor {
            if (value == null) {
                editor.putString(key, null)
            } else {
                editor.putString(key, gson.toJson(value))
            }
            return this
        }

        fun <T> putList(key: String, value: List<T>): Editor {
            // Gson serializes from the runtime objects here, so read the value back with getList
            // and a Type that matches them.
            editor.putString(key, gson.toJson(value))
            return this
        }

        fun <K, V> putMap(key: String, value: Map<K, V>): Editor {
            editor.putString(key, gson.toJson(value))
            return this
        }

        fun apply() {
            // Changes reach memory at once and disk in the background; no success result is
            // returned.
            editor.apply()
        }
    }

    // Caches the stored value after the first read
    private inner class BooleanPreference(
        private val key: String,
        private val default: Boolean
    ) : ReadWriteProperty<Any, Boolean> {
        /**
         * Null means not yet read; after the first get or set it is never null again, so later
         * reads ignore changes other writers make to the key.
         */
        private var value: Boolean? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean {
            if (value == null) {
                value = getBoolean(key, default)
            }
            return value ?: default
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            edit().putBoolean(key, value).apply()
            this.value = value
        }
    }

    // Caches the stored value after the first read
    private inner class StringPreference(
        private val key: String,
        private val default: String?
    ) : ReadWriteProperty<Any, String?> {
        /**
         * A stored or default null leaves this null, so such a key is read again on every get.
         */
        private var value: String? = null

        override fun getValue(thisRef: Any, property: KProperty<*>): String? {
            if (value == null) {
                value = getString(key, default)
            }
            return value
        }

        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            // Writes to the file first, then updates the cache, so the next get returns the new
            // value without reading.
            edit().putString(key, value).apply()
            this.value = value
            edit().putString(key, value).apply()
        }
    }
}
