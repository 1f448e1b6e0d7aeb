/*
 * Keeps app settings and session state in one private SharedPreferences file named "new_prefs",
 * with typed getters and setters over fixed keys plus generic key-based access for the Counter and
 * Preferences interfaces. Login flows build one editor through saveLoginWithFlags or applyEditor
 * and hand it on, so all their values are applied together. setFlags wipes the file on logoff but
 * first reads and then rewrites a set of values that must survive. JSON-backed values (routine
 * types, ads, biometry config) are serialized through the injected Gson, while time-based checks
 * compare stored epoch millis with the current time.
 */
package app.nav;

import app.config.Project;
import app.country.CountrySettings;
import app.analytics.AnalyticsTracker;
import app.biometric.BiometryConfig;
import app.banner.Banner;
import app.db.store.FeatureChecks;
import app.health.ProfileField;
import app.util2.EmptyChecks;
import app.callback.Counter;
import app.callback.Preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import de.lorletec.BaseApp;
import de.lorletec.api.modelnoproguard.base.BaseIdTitleModel;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.model.LoginResponse;
import de.lorletec.core.model.user.Profile;

import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Access to preferences
 */
public class PreferenceStore implements Counter, Preferences {

    private final SharedPreferences prefs;
    /**
     * Set only by the two-argument constructor; the methods that read or write JSON through it
     * need an instance built that way.
     */
    private Gson gson;

    public PreferenceStore(Context context) {
        this.prefs = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
    }

    public PreferenceStore(Context context, Gson gson) {
        this(context);
        this.gson = gson;
    }

    public boolean hasSingleFlexPoi() {
        // True only when the stored count is exactly 1; a missing key reads as 0, and 2 or more
        // also give false.
        return prefs.getInt("FLEX_POI_COUNT", 0) == 1;
    }

    @Override
    public boolean hasLoggedIn() {
        // Tests for the key's presence, not its value, so a stored false would still count as
        // logged in.
        return prefs.contains("LOGGEDIN");
    }

    public void setLoggedIn() {
        prefs.edit().putBoolean("LOGGEDIN", true).apply();
    }

    @Override
    public void reset() {
        removeKeys("update_isUserNotified", "update_date");
    }

    /**
     * Whether the stored notified value equals the given one and was stored less than 7 days ago
     */
    @Override
    public boolean isAtLimit(int times) {
        // A missing count reads as -1, so a non-negative times never matches an unset counter.
        if (prefs.getInt("update_isUserNotified", -1) == times) {
            long notifiedAt = prefs.getLong("update_date", 0L);
            // An unset date starts the 7-day window now and reports true; for example, count 2
            // with no date stamps the current time and returns true, and the next call within 7
            // days also returns true.
            if (notifiedAt == 0L) {
                prefs.edit().putLong("update_date", DateTime.now().getMillis()).apply();
            } else if (DateTime.now().getMillis() - notifiedAt >= TimeUnit.DAYS.toMillis(7L)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public boolean isLoggedWithFacebook() {
        return prefs.getBoolean("LOGGED_WITH_FACEBOOK", false);
    }

    public boolean isBluetoothEnabled() {
        return prefs.getBoolean("BLUETOOTH_ENABLED", false);
    }

    public void setBluetoothEnabled(boolean enabled) {
        prefs.edit().putBoolean("BLUETOOTH_ENABLED", enabled).apply();
    }

    public boolean isCookiesEnabled() {
        return prefs.getBoolean("COOKIES_ENABLED", false);
    }

    public void setCookiesEnabled(boolean enabled) {
        prefs.edit().putBoolean("COOKIES_ENABLED", enabled).apply();
    }

    public boolean hasCookiesEnabledSetting() {
        return prefs.contains("COOKIES_ENABLED");
    }

    public boolean isCookiesEnabledSend() {
        return prefs.getBoolean("COOKIES_ENABLED_SEND", false);
    }

    public boolean isEnableBarmer() {
        return prefs.getBoolean("ENABLE_BARMER", false);
    }

    @Override
    public String getAccessToken() {
        return prefs.getString("API_DEVICE_ID", null);
    }

    @Override
    public String getProfileId() {
        // The null check covers a value explicitly stored as null, so callers always get a
        // non-null string.
        String profileId = prefs.getString("PROFILE_ID", "");
        if (profileId == null) return "";
        return profileId;
    }

    @Override
    @Deprecated
    public String getLegacyToken() {
        return getProfileId();
    }

    public String getCountryProject() {
        return prefs.getString("COUNTRY_PROJECT", "");
    }

    public boolean isFacebookConnectEnabled() {
        return prefs.getBoolean("FACEBOOK_CONNECT_ENABLED", true);
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    @Override
    public boolean getBoolean() {
        // Presence-based, like hasLoggedIn; applyEditor is what writes this key.
        return prefs.contains("AUTHENTICATED");
    }

    /**
     * Stamps the auth time and marks the user as authenticated; applies only when no editor was given
     */
    @Override
    public void applyEditor(boolean loggedWithFacebook, SharedPreferences.Editor editor) {
        boolean applyNow;
        // With no editor given, a private one is made and applied here; a supplied editor is only
        // filled and the caller must apply it.
        if (editor == null) {
            editor = prefs.edit();
            applyNow = true;
        } else {
            applyNow = false;
        }
        editor.putLong("LAST_AUTH_TIME", DateTime.now().getMillis())
                .putBoolean("LOGGED_WITH_FACEBOOK", loggedWithFacebook)
                .putBoolean("AUTHENTICATED", true)
                .putBoolean("LOGGEDIN", true);
        if (applyNow) {
            editor.apply();
        }
    }

    @Override
    public String getSessionId() {
        return prefs.getString("AUTH_TOKEN", null);
    }

    /** A session exists while an auth token is stored. */
    public boolean hasSession() {
        // Both a missing token (null) and a stored empty string count as no session.
        return !EmptyChecks.isEmptyString(getSessionId());
    }

    public boolean isHealthConnectEnabled() {
        // Needs both the platform feature and a stored true under the profile-field key; hasKey
        // returns false when the key is absent.
        return FeatureChecks.isHealthConnectAvailable()
                && hasKey(ProfileField.app_settings_health_connect_enable.name());
    }

    @Override
    public void setFlags(boolean manual_logoff, boolean store_biometry) {
        // get values that need to stay persistent
        final boolean cookies_enabled_defined = hasCookiesEnabledSetting();
        final boolean cookies_enabled = isCookiesEnabled();
        final boolean cookies_enabled_send = isCookiesEnabledSend();
        final boolean intro_shown = isIntroShown();
        final boolean enable_barmer = isEnableBarmer();
        final long last_get_barmer_data_time = getLongValue("LAST_GET_BARMER_DATA_TIME");
        final int flexPoiCount = getIntValue("FLEX_POI_COUNT", 0);
        // The biometry blob is read only when it should survive, so it is dropped unless
        // store_biometry is true.
        final String bio = store_biometry ? prefs.getString("BIOMETRY_ENC", null) : null;
        // When no version is stored, the default is written back, so VERSION always exists after
        // this call.
        final long version = prefs.getLong("VERSION", 353254400L);

        // clear() runs before the puts in the same editor, so the puts win and everything else
        // (tokens, profile and user ids, subscriptions, timestamps) is removed.
        SharedPreferences.Editor editor = prefs.edit().clear()
                .putBoolean("COOKIES_ENABLED_SEND", cookies_enabled_send)
                .putBoolean("INTRO_SHOWN", intro_shown)
                .putBoolean("ENABLE_BARMER", enable_barmer)
                .putInt("FLEX_POI_COUNT", flexPoiCount)
                .putLong("VERSION", version)
                .putLong("LAST_GET_BARMER_DATA_TIME", last_get_barmer_data_time);


        // Rewritten only if it existed before, so hasCookiesEnabledSetting stays false after a
        // reset when the user never chose.
        if (cookies_enabled_defined) {
            editor.putBoolean("COOKIES_ENABLED", cookies_enabled);
        }
        if (store_biometry && bio != null) {
            editor.putString("BIOMETRY_ENC", bio);
        }
        // Read and removed once by consumeManualLogoff.
        if (manual_logoff) {
            editor.putBoolean("MANUAL_LOGOFF", true);
        }
        editor.apply();
    }

    public long getVersion() {
        // Unlike setFlags, a missing version reads here as -1.
        return prefs.getLong("VERSION", -1L);
    }

    @Override
    public void removeString(String key) {
        // Subscription flags share the "SUBSCRIPTION_" prefix with setUserId and hasSubscription,
        // so a key "news" maps to "SUBSCRIPTION_news".
        removeKeys("SUBSCRIPTION_" + key);
    }

    @Override
    public void setUserId(String key) {
        prefs.edit().putBoolean("SUBSCRIPTION_" + key, true).apply();
    }

    public boolean hasSubscription(String key) {
        return prefs.contains("SUBSCRIPTION_" + key);
    }

    public void setBoolean(String key, boolean val) {
        prefs.edit().putBoolean(key, val).apply();
    }

    public void setForceSelectPoiAtLogin() {
        prefs.edit().putBoolean("FORCE_SELECT_POI_AT_LOGIN", true).apply();
    }

    public boolean isForceSelectPoiAtLogin() {
        // Beta builds never force POI selection, whatever is stored.
        if (BaseApp.isBetaBuild()) return false;
        return prefs.contains("FORCE_SELECT_POI_AT_LOGIN");
    }

    public void setEgymLogged() {
        prefs.edit().putBoolean("EGYM_LOGGED", true).apply();
    }

    public boolean isEgymLogged() {
        return prefs.contains("EGYM_LOGGED");
    }

    public void setLogoutStarted() {
        prefs.edit().putBoolean("LOGOUT_STARTED", true).apply();
    }

    public boolean isLogoutStarted() {
        return prefs.contains("LOGOUT_STARTED");
    }

    @Override
    public void clear3() {
        removeKeys("FORCE_SELECT_POI_AT_LOGIN");
    }

    public boolean hasTopicsSubscriptionFlag() {
        // True only when the stored value is exactly 1; a missing key reads as 0.
        return prefs.getLong("TOPICS_SUBSCRIPTION_TIME", 0L) == 1L;
    }

    public void clearTopicsSubscriptionTime() {
        removeKeys("TOPICS_SUBSCRIPTION_TIME");
    }

    public boolean isIntroShown() {
        return prefs.getBoolean("INTRO_SHOWN", false);
    }

    @Override
    public boolean putLong2(String key, long diff) {
        // A missing key reads as 0, so the elapsed time equals now and the first call stamps and
        // returns true for any diff below now.
        long now = DateTime.now().getMillis();
        long stored = getLongValue(key);
        // Example: diff 60000, stored 30 seconds ago gives 30000 > 60000, false, no stamp; stored
        // 2 minutes ago gives true and the key is restamped to now.
        if ((now - stored) > diff) {
            // stamp
            edit().putLong(key, now).apply();
            return true;
        }
        return false;
    }

    @Override
    public void putString2(String key) {
        edit().putLong(key, DateTime.now().getMillis()).apply();
    }

    /**
     * Whether a time is stored under the key and lies less than the given time back
     *
     * @param time in millis
     */
    @Override
    public boolean putTimestamp(String key, long time) {
        long stored = prefs.getLong(key, 0L);
        // An unset or zero timestamp is treated as never stored, so the result is false rather
        // than a huge elapsed time.
        if (stored == 0L) return false;
        return DateTime.now().getMillis() - stored < time;
    }

    public int getNotificationsCount() {
        return prefs.getInt("NOTIFICATIONS_COUNT", 0);
    }

    public void setNotificationsCount(int notificationsCount) {
        prefs.edit().putInt("NOTIFICATIONS_COUNT", notificationsCount).apply();
    }

    /**
     * Returns the user's saved magicline year
     */
    public String getMagiclineYear() {
        return getUserName("magicline_your_year");
    }

    public void setMagiclineYear(String year) {
        setString("magicline_your_year", year);
    }

    /**
     * Binds string to a key
     *
     * @param key   - preference key
     * @param value - preference string value
     */
    public void setString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Returns the user's saved user id
     */
    public String getUserId() {
        return prefs.getString("USER_ID", "");
    }

    /**
     * Returns the user's saved name
     */
    public String getUserName() {
        return prefs.getString("USER_NAME", "");
    }

    /**
     * Fills preferences against given {@link LoginResponse} [optionally profile, poi country project]
     */
    public void saveLoginData(LoginResponse loginResponse, Profile profile, String poiCountryProject,
                              SharedPreferences.Editor editor, CountrySettings cs) {
        // The username comes first from the login response's user, then the profile, and otherwise
        // falls back to an empty string; loginResponse itself must be non-null.
        String userName = loginResponse.user != null ? loginResponse.user.getUsername()
                : (profile != null ? profile.getUsername() : "");

        // Unlike applyEditor, this method always applies, including a caller's editor, so flags
        // put by saveLoginWithFlags are written in the same apply.
        if (editor == null) {
            editor = prefs.edit();
        }
        editor.putString("PROFILE_ID", loginResponse.getProfileId())
                .putString("USER_ID", loginResponse.getUserId())
                .putString("USER_NAME", userName)
                .putString("AUTH_TOKEN", loginResponse.token)
                .putString("AUTH_REFRESH_TOKEN", loginResponse.refreshToken);
        if (poiCountryProject != null) {
            editor.putString("COUNTRY_PROJECT", poiCountryProject);
        }
        String userCountry = profile == null ? null : profile.getCountry();
        // The country is stored only with a profile, so an existing LS_COUNTRY value is kept when
        // profile is null.
        if (profile != null) {
            editor.putString("LS_COUNTRY", userCountry);
        }
        editor.apply();

        AnalyticsTracker.setUserId(loginResponse.getProfileId());

        // cs is called on every path, so it must be non-null; without a profile the country passed
        // is null.
        if (profile == null) {
            cs.setCountry(this, null);
        } else {
            cs.setCountry(this, userCountry);
        }

    }

    /**
     * Get OLD FLEXMAIN GYM
     */
    @Deprecated
    public Set<String> getFlexMainGymIds() {
        return getStringSet("FLEX_MAIN_GYM");
    }

    public int getImportSteps() {
        return getInt("IMPORT_STEPS");
    }

    public SharedPreferences.Editor fillBarmerData(SharedPreferences.Editor editor, Project project) {
        // The returned editor is not applied; the caller must apply it, and project must be
        // non-null.
        return (editor == null ? edit() : editor)
                .putLong("LAST_GET_BARMER_DATA_TIME", DateTime.now().getMillis())
                .putBoolean("ENABLE_BARMER", project.isBarmerEnabled());
    }

    public void saveLoginWithFlags(LoginResponse loginResponse, Profile profile,
                                   boolean isForceSelect, String poiCountryProject,
                                   Project poi, CountrySettings cs) {
        // A single editor carries these flags and the login data so that saveLoginData's apply
        // writes all of them together.
        final SharedPreferences.Editor editor = prefs.edit();
        // On a normal login the load timestamps are stamped now and the forced-selection flag is
        // removed; otherwise the flag is set and the timestamps stay as they were.
        if (!isForceSelect) {
            long currentTime = DateTime.now().getMillis();
            editor.putLong("MEMBERSHIP_LOADED", currentTime)
                    .putLong("OPENFEES_LOADED", currentTime)
                    .putLong("LAST_GET_PRJ_DATA_TIME", currentTime)
                    .remove("FORCE_SELECT_POI_AT_LOGIN");
        } else {
            editor.putBoolean("FORCE_SELECT_POI_AT_LOGIN", true);
        }
        // False when no project is given.
        editor.putBoolean("IS_COUNTRY_ALLOWED", poi != null && poi.isCountrySettingsEnabled());
        saveLoginData(loginResponse, profile, poiCountryProject, editor, cs);
    }

    public int getIntValue(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }

    @Override
    public boolean hasKey(String key) {
        // Reads the stored boolean, so the result is false both for a missing key and for a stored
        // false.
        return prefs.getBoolean(key, false);
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    @Override
    public SharedPreferences.Editor edit() {
        return prefs.edit();
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    @Override
    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    /**
     * Returns the user's saved string by a given key
     *
     * @param key
     */
    @Override
    public String getUserName(String key) {
        // Returns null, not an empty string, when the key is missing.
        return prefs.getString(key, null);
    }

    @Override
    public Set<String> getStringSet(String key) {
        return prefs.getStringSet(key, null);
    }

    public long getLongValue(String key) {
        return prefs.getLong(key, 0L);
    }

    @Override
    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public HashMap<String, String> getRoutineTypes() {
        String json = getUserName("ROUTINE_TYPES");
        // A missing or empty value gives null rather than an empty map.
        if (EmptyChecks.isEmptyString(json)) return null;
        List<BaseIdTitleModel> types = (List<BaseIdTitleModel>) DefaultGson.fromJson(gson, json,
                new TypeToken<List<BaseIdTitleModel>>() {
                }.getType());
        // A JSON list with no entries also gives null.
        if (EmptyChecks.isEmptyCollection(types)) return null;

        HashMap<String, String> map = new HashMap<>();
        for (BaseIdTitleModel m : types) {
            // Entries are keyed by id, so with a repeated id the later title replaces the earlier
            // one.
            map.put(m._id, m.title);
        }
        return map;
    }

    @Override
    public void saveList(List list) {
        // A null or empty list removes the key, so getRoutineTypes then returns null.
        if (EmptyChecks.isEmptyCollection(list)) {
            // cleanup
            removeKeys("ROUTINE_TYPES");
            return;
        }
        setString("ROUTINE_TYPES", gson.toJson(list));
    }

    public List<Banner> getAdList() {
        // The "[]" default makes a missing key parse to an empty list.
        String json = prefs.getString("AD_LIST", "[]");
        return gson.fromJson(json, new TypeToken<List<Banner>>() {
        }.getType());
    }

    public void setAdList(List<Banner> banners) {
        setString("AD_LIST", gson.toJson(banners));
    }

    @Override
    public float getFloat(String key) {
        return prefs.getFloat(key, 0.0F);
    }

    @Override
    public int getInt(String key) {
        // since we pass a default value this does not fail
        return getIntValue(key, 0);
    }

    @Override
    public void putInt(String key, int index) {
        prefs.edit().putInt(key, index).apply();
    }

    public void clearImportWorkId() {
        removeKeys("IMPORT_WORK_ID");
    }

    public String getImportWorkId() {
        return prefs.getString("IMPORT_WORK_ID", null);
    }

    public void setImportWorkId(String uuid) {
        prefs.edit().putString("IMPORT_WORK_ID", uuid).apply();
    }

    @Override
    public boolean getLong(String key, long diff) {
        // Uses the system clock, not DateTime; with a missing key the stored value is 0, so any
        // diff smaller than the current epoch millis gives true.
        return (getLongValue(key) + diff) < System.currentTimeMillis();
    }

    @Override
    public int getCount() {
        return prefs.getInt("update_isUserNotified", -1);
    }

    @Override
    public void setCount(int notifiedAt) {
        // The date is stamped as well, so each new count starts its own 7-day window in
        // isAtLimit.
        prefs.edit().putInt("update_isUserNotified", notifiedAt)
                .putLong("update_date", DateTime.now().getMillis()).apply();
    }

    public void stampLastAuthTime() {
        putString2("LAST_AUTH_TIME");
    }

    public void stampLastGetServicesTime() {
        putString2("LAST_GET_SERVICES_TIME");
    }

    public boolean isElapsedSince(String key, long diff) {
        long now = DateTime.now().getMillis();
        // A missing key reads as 0, so a never-stamped key always counts as elapsed.
        long stored = prefs.getLong(key, 0L);
        return ((now - stored) > diff);
    }

    public boolean isRefreshDue(String key) {
        // 600000 ms is 10 minutes since the time stored under the given key.
        return isElapsedSince(key, 600000L);
    }

    public boolean isServicesRefreshDue() {
        // 900000 ms is 15 minutes since the last stamp from stampLastGetServicesTime.
        return isElapsedSince("LAST_GET_SERVICES_TIME", 900000L);
    }

    public long getLastAuthTime() {
        return prefs.getLong("LAST_AUTH_TIME", 0L);
    }

    public boolean hasBiometryEnc() {
        return prefs.contains("BIOMETRY_ENC");
    }

    public boolean consumeManualLogoff() {
        boolean manualLogoff = prefs.getBoolean("MANUAL_LOGOFF", false);
        // The flag is removed on each read, so a second call returns false until setFlags(true,
        // ...) sets it again.
        removeKeys("MANUAL_LOGOFF");
        return manualLogoff;
    }

    public void clearBiometryEnc() {
        removeKeys("BIOMETRY_ENC");
    }

    public void setPendingRefreshFav() {
        prefs.edit().putBoolean("PENDING_REFRESH_FAV", true).apply();
    }

    public void clearPendingRefreshFav() {
        removeKeys("PENDING_REFRESH_FAV");
    }

    @Override
    public void removeKey(String key) {
        removeKeys(key);
    }

    @Override
    public void removeKeys(String... keys) {
        // All removals go into one editor and are applied together; keys that do not exist are
        // skipped without error.
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public void setBiometryData(BiometryConfig config) {
        // Passing null clears the stored config rather than writing a JSON null.
        if (config == null) {
            removeKeys("BIOMETRY_ENC");
            return;
        }
        prefs.edit().putString("BIOMETRY_ENC", gson.toJson(config)).apply();
    }

    public BiometryConfig getBiometryData() {
        String biometryData = prefs.getString("BIOMETRY_ENC", null);
        if (biometryData == null) return null;
        try {
            // Malformed JSON is logged and mapped to null, the same result as no stored config.
            return gson.fromJson(biometryData, BiometryConfig.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return null;
        }
    }
}
